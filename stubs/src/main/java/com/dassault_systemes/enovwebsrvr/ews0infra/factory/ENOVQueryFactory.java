// Part of the stand-in for the server in stubs/: gives the query engine of a logon.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

public class ENOVQueryFactory {

    public static ENOVIQuery getQueryEngine(ENOVILogonToken logonToken)
    {
        return StandInServer.query(logonToken);
    }
}
