// Part of the stand-in for the server in stubs/: a command run on the object with a UUID.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVICommand {

    void setCommandName(String name);

    void setObject(String uuid);

    void addParameter(String name, String value);

    boolean execute();

    ENOVIDataObject[] getResults();
}
