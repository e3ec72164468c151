/*
 * Log modules; each constant's name is the tag CloudLog writes under.
 */
package com.cmcm.cloud.core.util.log;

public enum LogModule {
    alone
}
