/*
 * Lists the direct child persons or child organizations of an organization. It runs
 * RscOrgGetChildrenCmd with the organization as its object parameter and a return kind, then
 * returns the array the command stores under objects. Each call builds its own command, so the
 * methods share no state.
 */
package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

public class ENOVWebObjectRscOrgRels {

	private static final String TRACE_NAME = 
		"ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectRscOrgRels";

    //
    // Return Persons attached to an Organization
    //
    public static ENOVIDataObject[] getOrgPersons(ENOVIDataObject organization,
            ENOVILogonToken logonToken)
    {
        ENOVIClientCommand cmd =
            ENOVCommandFactory.createClientCommand("RscOrgGetChildrenCmd",
                    logonToken);

        // Uses the two-argument setParameter, unlike the three-argument call in
        // ENOVWebObjectOrganizationRels.
        cmd.setParameter("object", organization);
        cmd.setParameter("return", "Persons");

        cmd.execute();

        // No exception is caught here, and the objects result is returned as is.
        return cmd.getObjectResults("objects");
    }

    public static ENOVIDataObject[] getOrgOrgs(ENOVIDataObject organization,
            ENOVILogonToken logonToken)
    {
        ENOVIClientCommand cmd =
            ENOVCommandFactory.createClientCommand("RscOrgGetChildrenCmd",
                    logonToken);

        cmd.setParameter("object", organization);
        cmd.setParameter("return", "Organizations");

        cmd.execute();

        return cmd.getObjectResults("objects");
    }

}
