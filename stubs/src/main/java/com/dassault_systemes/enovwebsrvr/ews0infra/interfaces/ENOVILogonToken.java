// Part of the stand-in for the server in stubs/: the logon token that a caller hands in.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVILogonToken {
}
