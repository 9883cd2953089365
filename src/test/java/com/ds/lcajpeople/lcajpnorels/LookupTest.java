/*
 * Fills a fresh StandInServer before every test and checks each lookup of the four library classes
 * against the exact objects it stored. The data is a two-level tree (ORG1 over ORG2 and AB12, ORG2
 * over CD34), two projects that differ in V_desc, one process per project linked by an upper-case
 * V_resourceCtxt, a role, and assignments made in a fixed order. Single lookups are compared with
 * assertSame, so the stored object itself must come back, and arrays with assertArrayEquals, so
 * content and order both count. Error paths come from StandInServer: an unclosed IN[ criterion and
 * an object its store doesn't hold.
 */
package com.ds.lcajpeople.lcajpnorels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import org.junit.Before;
import org.junit.Test;

//
// Every job of the four classes, called as a caller calls them, over the stand-in server.
//
public class LookupTest {

    /**
     * JUnit 4 makes a new instance of the test class for each test, so every test starts from an
     * empty server of its own.
     */
    private final StandInServer server = new StandInServer();
    private ENOVILogonToken token;
    private ENOVIDataObject top, sub, ann, bob, project, role, process;

    @Before
    public void fill()
    {
        top = server.create("RscOrg", "V_id", "ORG1");
        sub = server.create("RscOrg", "V_id", "ORG2");
        ann = server.create("RscPerson", "V_id", "AB12");
        bob = server.create("RscPerson", "V_id", "CD34");
        // top gets children of two types, sub and ann, so the org-persons and org-orgs lookups
        // each have one child to leave out; bob sits a level lower and must not appear for top.
        server.addChild(top, sub);
        server.addChild(top, ann);
        server.addChild(sub, bob);
        // Only Proj1 has the V_desc the project lookup is expected to accept; Proj2 checks that a
        // project with any other V_desc is not found by id.
        project = server.create("RscProject", "V_id", "Proj1", "V_desc", "Public Workflow Context");
        server.create("RscProject", "V_id", "Proj2", "V_desc", "Private");
        // These processes have no V_id; each is tied to a project only by V_resourceCtxt, the
        // upper-cased project id, and the PROJ2 one must be left out of Proj1's processes.
        process = server.create("WFProcess", "V_resourceCtxt", "PROJ1");
        server.create("WFProcess", "V_resourceCtxt", "PROJ2");
        role = server.create("RscRole", "V_id", "Reviewer");
        // StandInServer returns contexts and assigned objects in the order of these calls, which
        // ctxListOfObject and personAssignmentsOfProject expect: for ann, project, role, top; for
        // project, ann, bob.
        server.assign(ann, project, "PROJECT");
        server.assign(ann, role, "ROLE");
        server.assign(ann, top, "ORG");
        server.assign(bob, project, "PROJECT");
        token = server.logon();
    }

    @Test
    public void personByIdIsUpperCasedAndUnknownIdGivesNull()
    {
        // The lower-case id still finds AB12; zz99 matches nothing, and null is expected then, not
        // an empty result or an exception.
        assertSame(ann, ENOVWebObjectOrganizationRels.getPersonById("ab12", token));
        assertNull(ENOVWebObjectOrganizationRels.getPersonById("zz99", token));
    }

    @Test
    public void organizationById()
    {
        // org2 is sub, so the lookup must pick by id among the two RscOrg objects.
        assertSame(sub, ENOVWebObjectOrganizationRels.getOrganizationById("org2", token));
    }

    @Test
    public void queryThatThrowsGivesNull()
    {
        // This id opens IN[ without closing it, which makes StandInServer's getQueryResults throw
        // ENOVWebException if it reaches a criterion as written; the lookup is expected to give
        // null instead.
        assertNull(ENOVWebObjectOrganizationRels.getPersonById("IN[AB12", token));
    }

    @Test
    public void orgPersonsInBothClasses()
    {
        // Only ann: sub is an organization, and bob is under sub, not directly under top.
        ENOVIDataObject[] persons = { ann };
        assertArrayEquals(persons, ENOVWebObjectOrganizationRels.getOrgPersons(top, token));
        assertArrayEquals(persons, ENOVWebObjectRscOrgRels.getOrgPersons(top, token));
    }

    @Test
    public void orgOrgsInBothClasses()
    {
        // Only sub: ann is a person, and bob is no organization.
        ENOVIDataObject[] orgs = { sub };
        assertArrayEquals(orgs, ENOVWebObjectOrganizationRels.getOrgOrgs(top, token));
        assertArrayEquals(orgs, ENOVWebObjectRscOrgRels.getOrgOrgs(top, token));
    }

    @Test
    public void projectByIdNeedsExactCaseAndPublicWorkflowContext()
    {
        // Proj1 matches the stored id exactly; PROJ1 differs only in case and must not match,
        // unlike the person lookup; Proj2 exists but its V_desc differs.
        assertSame(project, ENOVWebObjectOrganizationRels.getRscProjectById("Proj1", token));
        assertNull(ENOVWebObjectOrganizationRels.getRscProjectById("PROJ1", token));
        assertNull(ENOVWebObjectOrganizationRels.getRscProjectById("Proj2", token));
    }

    @Test
    public void processObjectsOfProject()
    {
        // Two processes exist; only the one whose V_resourceCtxt is PROJ1 belongs to Proj1.
        assertArrayEquals(new ENOVIDataObject[] { process },
                new ENOVWebObjectRscProjectRels().getProcessObjects(project, token));
    }

    @Test
    public void contextsByKind()
    {
        // ann holds one assignment of each kind, so each kind-filtered lookup must return exactly
        // that one context.
        assertArrayEquals(new ENOVIDataObject[] { project },
                ENOVWebObjectRscRelationRels.getProjectObjects(ann, token));
        assertArrayEquals(new ENOVIDataObject[] { role },
                ENOVWebObjectRscRelationRels.getRoleObjects(ann, token));
        assertArrayEquals(new ENOVIDataObject[] { top },
                ENOVWebObjectRscRelationRels.getOrganizationObjects(ann, token));
    }

    @Test
    public void personAssignmentsOfProject()
    {
        // ann then bob, the order in which fill assigned them to the project.
        assertArrayEquals(new ENOVIDataObject[] { ann, bob },
                new ENOVWebObjectRscRelationRels().getPersonAssignments(project, token));
    }

    @Test
    public void failedCommandsGiveEmptyArrays()
    {
        // stranger lives in another server, so the store behind token doesn't hold it and
        // StandInServer's command execute returns false; the lookups are expected to give an empty
        // array then, not null.
        ENOVIDataObject stranger = new StandInServer().create("RscProject", "V_id", "X");
        assertEquals(0, ENOVWebObjectRscRelationRels.getProjectObjects(stranger, token).length);
        // Called statically, unlike getPersonAssignments in personAssignmentsOfProject.
        assertEquals(0, ENOVWebObjectRscRelationRels.staticPersonAssignments(stranger, token).length);
    }

    @Test
    public void ctxListOfObject()
    {
        // All three contexts of ann, once each, in assignment order; StandInServer's context list
        // drops duplicates, so a repeated assign would add no entry.
        assertArrayEquals(new ENOVIDataObject[] { project, role, top },
                ENOVWebObjectRscRelationRels.getCtxList(ann, token));
    }
}
