// Part of the stand-in for the server in stubs/: the trace of one method. Its lines go to standard
// error when the system property "wstrace" is "true"; its errors always do.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace {

    private final String name;

    WSTrace(String name)
    {
        this.name = name;
    }

    public boolean isEnabled()
    {
        return Boolean.getBoolean("wstrace");
    }

    public void println(String text)
    {
        if (isEnabled()) {
            System.err.println(name + ": " + text);
        }
    }

    public void printError(String text)
    {
        System.err.println("ERROR " + name + ": " + text);
    }

    public void endMethod()
    {
        println("end");
    }
}
