/*
 * Reports page, action type and status for the cloud entrance to cmqp_mycloud_entrance. Chained
 * setters store the fields, and fillData copies them into columns.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class MyCloudEntranceReport extends BaseReport {

	private int page = 0;
	private int action_type = 0;
	private int status = 0;

	public MyCloudEntranceReport() {
        setTableName("cmqp_mycloud_entrance");
	}

	public MyCloudEntranceReport setPage(int page){
		this.page = page;
		return this;
	}

	@Override
	protected void fillData() {
		set("page", page);
		set("action_type",action_type);
		set("status",status);
	}

	public MyCloudEntranceReport setActionType(int type){
		this.action_type = type;
		return this;
	}

	/**
	 * Zeroes the three fields without calling super.reset().
	 */
	@Override
	public void reset() {
		page = 0;
		action_type = 0;
		status = 0;
	}

	public MyCloudEntranceReport setStatus(int status) {
		this.status = status;
		return this;
	}
}
