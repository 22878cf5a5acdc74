/*
 * Stands in for the host program's DashBoardAction: a handler of command lines that reach the
 * host's dashboard.
 */
package com.ur.dashboardserver;

public interface DashBoardAction {

    boolean canHandleMessage(String line);

    /**
     * Handles the line and returns the answer to send back.
     */
    String execute(String line);
}
