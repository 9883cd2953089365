package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

/** Utility for Finding all projects assigned to various objects */
public class ENOVWebObjectRscRelationRels {
	 private static final String TRACE_NAME = "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectRscRelationRels";
    //
    // Return all of the projects assigned to this object
    //
    public static ENOVIDataObject[] getProjectObjects(ENOVIDataObject object,
            ENOVILogonToken logonToken)
    {
        // "PROJECT", "ROLE" and "ORG" are the RetType values passed through to
        // RscRelationGetObjects.
        return staticGetObjects(object, "PROJECT", logonToken);
    }

    //
    // Return all of the role projects assigned to this object
    //
    public static ENOVIDataObject[] getRoleObjects(ENOVIDataObject object,
            ENOVILogonToken logonToken)
    {
        return staticGetObjects(object, "ROLE", logonToken);
    }

    //
    // Return all of the Organization projects assigned to this object
    //
    public static ENOVIDataObject[] getOrganizationObjects(
            ENOVIDataObject object, ENOVILogonToken logonToken)
    {
        return staticGetObjects(object, "ORG", logonToken);
    }

    public ENOVIDataObject[] getPersonAssignments(ENOVIDataObject project,
            ENOVILogonToken logonToken)
    {
        return staticPersonAssignments(project, logonToken);
    }

    public static ENOVIDataObject[] staticPersonAssignments(
            ENOVIDataObject project, ENOVILogonToken logonToken)
    {
        // Start tracing
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "ENOVWebObjectRscRelationRels::staticPersonAssignments");

        // There is no catch, so any unchecked exception escapes to the caller after the finally
        // ends the trace.
        try {
            // A new command object
            ENOVICommand command =
                ENOVCommandFactory.getCommandEngine(logonToken);
            
            // Set its parameters
            command.setCommandName("RscContextGetAssignments");
            // The command is keyed by the object's UUID, not by V_id as in the query-based
            // lookups.
            command.setObject(project.getObjectUUID());

            // Execute the command and retrieve the results
            if (!command.execute()) {
                trace.printError("RscContextGetAssignments failed");
                // A failed command gives an empty array, so callers cannot tell failure from no
                // assignments except through the trace.
                return new ENOVIDataObject[0];
            }

            // Results
            ENOVIDataObject[] results = command.getResults();

            // No results ?
            if ( null == results ) {
                // No results !
                return new ENOVIDataObject[0];
            }

            // Never null: both failure and missing results become an empty array.
            return results;
        } finally {
            trace.endMethod();
        }
    }

    //
    // iRetType : PROJECT,ORG,ROLE
    //
    private static ENOVIDataObject[] staticGetObjects(ENOVIDataObject object,
            String retType, ENOVILogonToken logonToken)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "ENOVWebObjectRscRelationRels::staticGetObjects");

        try {
            // Printed without an isEnabled check, so the string is built on every call.
            trace.println("iRetType = " + retType);

            // New command
            ENOVICommand command =
                ENOVCommandFactory.getCommandEngine(logonToken);

            command.setCommandName("RscRelationGetObjects");
            command.setObject(object.getObjectUUID());
            // RetType picks which related objects come back; only PROJECT, ORG and ROLE are passed
            // by the shown callers.
            command.addParameter("RetType", retType);

            // Execute the command and retrieve the results
            if (!command.execute()) {
                trace.printError("RscRelationGetObjects failed");
                return new ENOVIDataObject[0];
            }

            // Retrieve objects list
            ENOVIDataObject[] results = command.getResults();

            // No results ?
            if ( null == results ) {
                // No results !
                return new ENOVIDataObject[0];
            }

            // Never null on normal return; failure and no results both yield an empty array.
            return results;
        } finally {
            trace.endMethod();
        }
    }
    
    
    //
    // Return list of context 
    //
    public static ENOVIDataObject[] getCtxList(ENOVIDataObject object,
            ENOVILogonToken logonToken)
    {
        // Logs under the name "staticGetObjects", so trace output for this method looks like that
        // one.
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "ENOVWebObjectRscRelationRels::staticGetObjects");
        try {
            trace.println("Fetching context list");
 		
            // New command
            ENOVIClientCommand command =
                ENOVCommandFactory.createClientCommand("RscRelationGetCtxList", logonToken);
            command.setParameter("object", object);
            // The execute outcome is ignored and the result may be null, unlike staticGetObjects,
            // which always gives an array.
            command.execute();
        
            return command.getObjectResults("objects");
        } finally {
            trace.endMethod();
        }
    }

}
