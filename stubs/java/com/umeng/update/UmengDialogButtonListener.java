package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK (no registry serves it): hears which button of the update
 * dialog was pressed (5: update, 6: not now).
 */
public interface UmengDialogButtonListener {

	void onClick(int status);
}
