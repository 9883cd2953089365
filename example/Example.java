// The caller's part: fills the stand-in server, logs on, and calls every job of the library.
// Run after the build: java -cp target/classes example/Example.java

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.StandInServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.ds.lcajpeople.lcajpnorels.ENOVWebObjectOrganizationRels;
import com.ds.lcajpeople.lcajpnorels.ENOVWebObjectRscOrgRels;
import com.ds.lcajpeople.lcajpnorels.ENOVWebObjectRscProjectRels;
import com.ds.lcajpeople.lcajpnorels.ENOVWebObjectRscRelationRels;

/**
 * Builds a small organization in an in-memory StandInServer, logs on, and prints what each lookup
 * of the four ENOVWebObject...Rels classes returns for it. The store is filled first: SALES above
 * EXPORT, three persons placed under them, a project, two processes tied to it by V_resourceCtxt,
 * and a role. The project is then fetched through the library itself and used as the context of
 * the assignments, so those lines depend on that lookup. Every result goes through print, which
 * writes the job name and the V_id of each returned object on one line of standard output.
 */
public class Example {

    public static void main(String[] args)
    {
        // Objects created here are seen only by queries and commands made with a token from this
        // same instance.
        StandInServer server = new StandInServer();
        ENOVIDataObject sales = server.create("RscOrg", "V_id", "SALES");
        ENOVIDataObject export = server.create("RscOrg", "V_id", "EXPORT");
        // addChild only sets the child's parent, so the tree grows one level per call: EVE, placed
        // under EXPORT below, is a grandchild of SALES rather than a child.
        server.addChild(sales, export);
        ENOVIDataObject ann = server.create("RscPerson", "V_id", "AB12");
        ENOVIDataObject bob = server.create("RscPerson", "V_id", "CD34");
        ENOVIDataObject eve = server.create("RscPerson", "V_id", "EF56");
        server.addChild(sales, ann);
        server.addChild(sales, bob);
        server.addChild(export, eve);
        server.create("RscProject", "V_id", "Launch", "V_desc", "PublicWorkflowContext");
        // The processes point at the project only through V_resourceCtxt, written here in upper
        // case.
        server.create("WFProcess", "V_id", "Review", "V_resourceCtxt", "LAUNCH");
        server.create("WFProcess", "V_id", "Approve", "V_resourceCtxt", "LAUNCH");
        ENOVIDataObject role = server.create("RscRole", "V_id", "Reviewer");
        // StandInServer's query and command factories cast this token back to the server that made
        // it, which is how the library's calls reach this store.
        ENOVILogonToken token = server.logon();

        // The project comes from the library rather than from create, and the assignments below
        // use whatever this returns.
        ENOVIDataObject project = ENOVWebObjectOrganizationRels.getRscProjectById("Launch", token);
        // Assignments are kept in call order and tagged PROJECT, ROLE or ORG; StandInServer's
        // relation commands filter on that tag and return contexts in this order.
        server.assign(ann, project, "PROJECT");
        server.assign(bob, project, "PROJECT");
        server.assign(ann, role, "ROLE");
        server.assign(ann, sales, "ORG");

        // The id is given in lower case while the stored V_id is AB12; StandInServer's query
        // matches ignoring case unless the caller turns case sensitivity on.
        print("person by id ab12", ENOVWebObjectOrganizationRels.getPersonById("ab12", token));
        print("organization by id sales", ENOVWebObjectOrganizationRels.getOrganizationById("sales", token));
        // Each organization job is called through both classes that offer it, so the two output
        // lines can be compared.
        print("persons of SALES", ENOVWebObjectOrganizationRels.getOrgPersons(sales, token));
        print("persons of SALES (RscOrgRels)", ENOVWebObjectRscOrgRels.getOrgPersons(sales, token));
        print("sub-organizations of SALES", ENOVWebObjectOrganizationRels.getOrgOrgs(sales, token));
        print("sub-organizations of SALES (RscOrgRels)", ENOVWebObjectRscOrgRels.getOrgOrgs(sales, token));
        print("project by id Launch", project);
        // getProcessObjects and getPersonAssignments are called on a new instance, unlike the
        // other jobs, which are static.
        print("processes of Launch", new ENOVWebObjectRscProjectRels().getProcessObjects(project, token));
        print("projects of AB12", ENOVWebObjectRscRelationRels.getProjectObjects(ann, token));
        print("roles of AB12", ENOVWebObjectRscRelationRels.getRoleObjects(ann, token));
        print("organizations of AB12", ENOVWebObjectRscRelationRels.getOrganizationObjects(ann, token));
        print("assignments of Launch", new ENOVWebObjectRscRelationRels().getPersonAssignments(project, token));
        print("context list of AB12", ENOVWebObjectRscRelationRels.getCtxList(ann, token));
    }

    /**
     * Varargs lets one object or an array be passed alike; a single null object prints as none,
     * and an empty array prints the job name and colon with nothing after.
     */
    private static void print(String job, ENOVIDataObject... objects)
    {
        StringBuilder ids = new StringBuilder();
        for (ENOVIDataObject object : objects) {
            // Each id gets a leading space, so objects with V_id AB12 and CD34 add " AB12 CD34".
            ids.append(' ').append(object == null ? "none" : object.getAttrString("V_id"));
        }
        System.out.println(job + ":" + ids);
    }
}
