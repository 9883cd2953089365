// Part of the stand-in for the server in stubs/: gives the commands of a logon.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

public class ENOVCommandFactory {

    public static ENOVIClientCommand createClientCommand(String name,
            ENOVILogonToken logonToken)
    {
        return StandInServer.command(name, logonToken);
    }

    public static ENOVICommand getCommandEngine(ENOVILogonToken logonToken)
    {
        return StandInServer.command(null, logonToken);
    }
}
