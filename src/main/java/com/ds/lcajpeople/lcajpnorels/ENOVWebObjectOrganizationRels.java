/*
 * Looks up single person, organization and project objects by attribute through a case-sensitive
 * query, and lists the child persons or child organizations of an organization through a client
 * command. The three lookups all funnel into getObjectByAttrs, which builds a fresh query from
 * parallel attribute and value arrays and returns only the first match. It returns null when
 * nothing matches or when the query throws ENOVWebException. The child listings run
 * RscOrgGetChildrenCmd with a return kind of Persons or Organizations and return what the command
 * stores under objects.
 */
package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectOrganizationRels {

	private static final String TRACE_NAME =
		"ENOVWorkflow.EWF0WFServices.ENOVWebObjectOrganizationRels";

    //
    // Return the Person with specified id from the database.
    //
    public static ENOVIDataObject getPersonById(String id,
            ENOVILogonToken logonToken)
    {
        // The id is upper-cased before the case-sensitive query, so "abc" and "ABC" find the same
        // person; a null id throws NullPointerException here.
        return getObjectByAttr("RscPerson", "V_id", id.toUpperCase(),
                logonToken);
    }

    public static ENOVIDataObject getOrganizationById(String id,
            ENOVILogonToken logonToken)
    {
        // Same upper-casing as getPersonById, so organization ids are matched in upper case.
        return getObjectByAttr("RscOrg", "V_id", id.toUpperCase(), logonToken);
    }

    //
    // Return Persons attached to an Organization
    //
    public static ENOVIDataObject[] getOrgPersons(ENOVIDataObject organization,
            ENOVILogonToken logonToken)
    {
        ENOVIClientCommand cmd =
            ENOVCommandFactory.createClientCommand("RscOrgGetChildrenCmd",
                    logonToken);

        cmd.setParameter("object", organization, false);
        // Only this return kind differs from getOrgOrgs; both read the children back from the
        // objects result.
        cmd.setParameter("return", "Persons");

        cmd.execute();

        return cmd.getObjectResults("objects");
    }

    public static ENOVIDataObject[] getOrgOrgs(ENOVIDataObject organization,
            ENOVILogonToken logonToken)
    {
        ENOVIClientCommand cmd =
            ENOVCommandFactory.createClientCommand("RscOrgGetChildrenCmd",
                    logonToken);

        cmd.setParameter("object", organization, false);
        cmd.setParameter("return", "Organizations");

        cmd.execute();

        return cmd.getObjectResults("objects");
    }

    //
    // Return the Project with specified id from the database.
    //
    public static ENOVIDataObject getRscProjectById(String id,
            ENOVILogonToken logonToken)
    {
        String[] attrs = new String[2];
        String[] values = new String[2];

        attrs[0] = "V_id";
        // Unlike the person and organization lookups, the project id is not upper-cased, so it
        // must already be in the stored case to match.
        values[0] = id;

        attrs[1] = "V_desc";
        // Both criteria go into the same query, so a project is found only if it matches the id
        // and this description value.
        values[1] = "IN[PublicWorkflowContext;Public Workflow Context]";

        return getObjectByAttrs("RscProject", attrs, values, logonToken);
    }

    private static ENOVIDataObject getObjectByAttr(String iWebType,
            String iAttr, String iValue,
            ENOVILogonToken logonToken)
    {
        // Wraps the single pair in one-element arrays so all lookups share the same query path.
        return getObjectByAttrs(iWebType,
                new String[] { iAttr }, new String[] { iValue }, logonToken);
    }

    private static ENOVIDataObject getObjectByAttrs(String iWebType,
            String[] iAttrs, String[] iValues, ENOVILogonToken logonToken)
    {
        WSTrace trace =
            WSTraceMgr.startMethod(TRACE_NAME,
                    "ENOVWebObjectOrganizationRels::getObjectByAttrs");
        try {
            // Inputs are traced only when tracing is on, which avoids building the strings
            // otherwise.
            if (trace.isEnabled()) {
                trace.println("iWebType = " + iWebType);
                for (int i=0; i<iAttrs.length; i++) {
                    trace.println("iAttrs[" + i + "] = " + iAttrs[i]);
                }
                for (int i=0; i<iValues.length; i++) {
                    trace.println("iValues[" + i + "] = " + iValues[i]);
                }
            }

            ENOVIQuery query = ENOVQueryFactory.getQueryEngine(logonToken);
            query.initialize(iWebType);
            query.setCaseSensitive(true);

            // The loop runs over iAttrs, so iValues needs at least as many entries; a shorter
            // iValues throws ArrayIndexOutOfBoundsException, and any extra values are traced but
            // never used as criteria.
            for (int i=0; i<iAttrs.length; i++) {
                query.addCriteria(iAttrs[i], iValues[i]);
            }

            ENOVIDataObject [] myData = query.getQueryResults();

            // If two objects match, only myData[0] is returned; a null or empty result falls
            // through to return null.
            if (myData != null && myData.length > 0) {
                return myData[0];
            }
        } catch (ENOVWebException e) {
            // The error is logged, not rethrown, so the caller sees the same null as for no match.
            WSTraceMgr.printError(e);
        } finally {
            // Runs on every exit, including the early return of a match.
            trace.endMethod();
        }
        return null;
    }
}
