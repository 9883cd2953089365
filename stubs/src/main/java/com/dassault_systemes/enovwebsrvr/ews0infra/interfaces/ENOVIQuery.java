// Part of the stand-in for the server in stubs/: a query on the data objects of one web type.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;

public interface ENOVIQuery {

    void initialize(String webType);

    void setCaseSensitive(boolean caseSensitive);

    void addCriteria(String attr, String value);

    ENOVIDataObject[] getQueryResults() throws ENOVWebException;
}
