/*
 * Sends local function events to cmqp_localfunc. Values go straight into columns through set(), so
 * fillData adds nothing.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class LocalFuncReport extends BaseReport {
	
	public LocalFuncReport() {
		setTableName("cmqp_localfunc");
	}
	
	@Override
	protected void fillData() {		
	}
	
	public static void report(byte action_type, byte page, String add_service, String share_service) {
		final LocalFuncReport report = new LocalFuncReport();
		report.set("action_type", action_type);
		report.set("page", page);
		report.set("add_service", add_service);
		report.set("share_service", share_service);
		report.send();
	}
	
	/**
	 * After the base reset, fills every column with a zero or empty default.
	 */
	@Override
	public void reset() {
		super.reset();
		
		set("action_type", (byte) 0);
		set("page", (byte) 0);
		set("add_service", "");
		set("share_service", "");
	}
}
