/*
 * Holds four public int fields, each zero until a caller sets it.
 */
package com.cmcm.quickpic.report;

public class SdcardPermissionParams {
    public int actionType;
    public int page;
    public int action;
    public int successType;
}
