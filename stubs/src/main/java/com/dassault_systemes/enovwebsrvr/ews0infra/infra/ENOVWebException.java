// Part of the stand-in for the server in stubs/: the error that the query engine throws.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

public class ENOVWebException extends Exception {

    public ENOVWebException(String message)
    {
        super(message);
    }
}
