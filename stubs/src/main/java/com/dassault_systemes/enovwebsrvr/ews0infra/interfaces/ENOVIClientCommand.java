// Part of the stand-in for the server in stubs/: a command made by name, with named parameters
// and named results.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIClientCommand {

    void setParameter(String name, Object value);

    void setParameter(String name, Object value, boolean flag);

    boolean execute();

    ENOVIDataObject[] getObjectResults(String name);
}
