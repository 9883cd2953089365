// Part of the stand-in for the server in stubs/: a data object held by the server.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIDataObject {

    String getAttrString(String name);

    String getObjectUUID();
}
