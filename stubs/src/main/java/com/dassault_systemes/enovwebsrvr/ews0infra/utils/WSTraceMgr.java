// Part of the stand-in for the server in stubs/: starts method traces and prints errors.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr {

    public static WSTrace startMethod(String traceName, String methodName)
    {
        WSTrace trace = new WSTrace(traceName + " " + methodName);
        trace.println("start");
        return trace;
    }

    public static void printError(Exception e)
    {
        System.err.println("ERROR " + e);
    }
}
