/*
 * Finds the WFProcess objects whose V_resourceCtxt matches a project's upper-cased V_id, using a
 * case-sensitive query. The instance method getProcessObjects only delegates to
 * staticProcessObjects, so both give the same result. If the query throws ENOVWebException, the
 * error is logged and an empty array is returned rather than null.
 */
package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectRscProjectRels
{

	private static final String TRACE_NAME = "LCAJPeople.LCAJPNORels.ENOVWebObjectRscProjectRels";


    public ENOVIDataObject[]
        getProcessObjects(ENOVIDataObject project,
        ENOVILogonToken logonToken)
    {
        return staticProcessObjects(project, logonToken);
    }

    public static ENOVIDataObject[]
        staticProcessObjects(ENOVIDataObject project,
            ENOVILogonToken logonToken)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "ENOVWebObjectRscRelationRels::staticProcessObjects");

        try {
            ENOVIQuery query = ENOVQueryFactory.getQueryEngine(logonToken);
            query.initialize("WFProcess");
            query.setCaseSensitive(true);

            // The project's V_id is upper-cased before matching, so a project with id "proj1"
            // finds processes whose V_resourceCtxt is "PROJ1"; a null project throws
            // NullPointerException.
            query.addCriteria("V_resourceCtxt",
                    project.getAttrString("V_id").toUpperCase());

            return query.getQueryResults();
        } catch (ENOVWebException e) {
            WSTraceMgr.printError(e);
        } finally {
            // Ends the trace on both the normal return and the error path.
            trace.endMethod();
        }

        // Reached only after a caught ENOVWebException, so callers can loop over the result
        // without a null check in that case.
        return new ENOVIDataObject[0];
    }
}
