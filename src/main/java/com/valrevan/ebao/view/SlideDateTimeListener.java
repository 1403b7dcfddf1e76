/*
 * Date-time callback: subclasses handle the chosen Date; cancelling does nothing by default.
 */
package com.valrevan.ebao.view;

import java.util.Date;

public abstract class SlideDateTimeListener {
    public abstract void onDateTimeSet(Date date);
    public void onDateTimeCancel(){};
}
