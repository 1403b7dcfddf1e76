package com.valrevan.ebao.index.Bean;

/**
 * 首页服务模块：名称和图标
 */
public class IndexModuleBean {

	private String moduleName;
	private int moduleIcon;

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public int getModuleIcon() {
		return moduleIcon;
	}

	public void setModuleIcon(int moduleIcon) {
		this.moduleIcon = moduleIcon;
	}
}
