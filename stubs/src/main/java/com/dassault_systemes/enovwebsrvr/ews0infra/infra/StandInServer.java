// Part of the stand-in for the server in stubs/: an in-memory store of data objects, and the
// queries and commands that the callers run on it. Filling the store and logging on is the
// caller's part.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

public class StandInServer {

    private final List<DataObject> objects = new ArrayList<>();
    private final List<Assignment> assignments = new ArrayList<>();

    //
    // Store a new object of a web type; attrs are names and values in turn.
    //
    public ENOVIDataObject create(String webType, String... attrs)
    {
        DataObject object = new DataObject(webType);
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            object.attrs.put(attrs[i], attrs[i + 1]);
        }
        objects.add(object);
        return object;
    }

    public void addChild(ENOVIDataObject organization, ENOVIDataObject child)
    {
        ((DataObject) child).parent = organization;
    }

    //
    // Assign an object to a context object under a kind: PROJECT, ROLE or ORG.
    //
    public void assign(ENOVIDataObject object, ENOVIDataObject context, String kind)
    {
        assignments.add(new Assignment(object, context, kind));
    }

    public ENOVILogonToken logon()
    {
        return new Token();
    }

    public static ENOVIQuery query(ENOVILogonToken logonToken)
    {
        return ((Token) logonToken).server().new Query();
    }

    public static Command command(String name, ENOVILogonToken logonToken)
    {
        return ((Token) logonToken).server().new Command(name);
    }

    private record Assignment(ENOVIDataObject object, ENOVIDataObject context, String kind) {
    }

    private class Token implements ENOVILogonToken {

        StandInServer server()
        {
            return StandInServer.this;
        }
    }

    private static class DataObject implements ENOVIDataObject {

        private final String webType;
        private final String uuid = UUID.randomUUID().toString();
        private final Map<String, String> attrs = new HashMap<>();
        private ENOVIDataObject parent;

        DataObject(String webType)
        {
            this.webType = webType;
        }

        public String getAttrString(String name)
        {
            return attrs.get(name);
        }

        public String getObjectUUID()
        {
            return uuid;
        }
    }

    private class Query implements ENOVIQuery {

        private String webType;
        private boolean caseSensitive;
        private final List<String[]> criteria = new ArrayList<>();

        public void initialize(String webType)
        {
            this.webType = webType;
        }

        public void setCaseSensitive(boolean caseSensitive)
        {
            this.caseSensitive = caseSensitive;
        }

        public void addCriteria(String attr, String value)
        {
            criteria.add(new String[] { attr, value });
        }

        //
        // The objects of the type whose attributes match every criterion.
        //
        public ENOVIDataObject[] getQueryResults() throws ENOVWebException
        {
            for (String[] criterion : criteria) {
                if (criterion[1].startsWith("IN[") && !criterion[1].endsWith("]")) {
                    throw new ENOVWebException("IN[ is not closed in " + criterion[1]);
                }
            }
            return objects.stream()
                .filter(o -> o.webType.equals(webType)
                        && criteria.stream().allMatch(c -> matches(o.getAttrString(c[0]), c[1])))
                .toArray(ENOVIDataObject[]::new);
        }

        // A value IN[a;b;...] matches any of the listed values.
        private boolean matches(String actual, String value)
        {
            String[] allowed = value.startsWith("IN[")
                ? value.substring(3, value.length() - 1).split(";") : new String[] { value };
            return actual != null && Stream.of(allowed)
                .anyMatch(a -> caseSensitive ? a.equals(actual) : a.equalsIgnoreCase(actual));
        }
    }

    public class Command implements ENOVICommand, ENOVIClientCommand {

        private String name;
        private final Map<String, Object> parameters = new HashMap<>();
        private ENOVIDataObject[] results;

        Command(String name)
        {
            this.name = name;
        }

        public void setCommandName(String name)
        {
            this.name = name;
        }

        public void setObject(String uuid)
        {
            parameters.put("object", objects.stream()
                    .filter(o -> o.uuid.equals(uuid)).findFirst().orElse(null));
        }

        public void addParameter(String name, String value)
        {
            parameters.put(name, value);
        }

        public void setParameter(String name, Object value)
        {
            parameters.put(name, value);
        }

        // The flag has no effect in the stand-in.
        public void setParameter(String name, Object value, boolean flag)
        {
            parameters.put(name, value);
        }

        //
        // False, with no results, for an object the store doesn't hold, an unknown command name
        // or an unknown "return" value.
        //
        public boolean execute()
        {
            results = null;
            Object object = parameters.get("object");
            Object ret = parameters.get("return");
            String childType = "Persons".equals(ret) ? "RscPerson"
                : "Organizations".equals(ret) ? "RscOrg" : null;
            if (!objects.contains(object)) {
                return false;
            }
            Stream<? extends ENOVIDataObject> found = switch (String.valueOf(name)) {
            case "RscOrgGetChildrenCmd" -> childType == null ? null : objects.stream()
                .filter(o -> o.parent == object && o.webType.equals(childType));
            case "RscRelationGetCtxList" -> assignments.stream()
                .filter(a -> a.object() == object).map(Assignment::context).distinct();
            case "RscRelationGetObjects" -> assignments.stream()
                .filter(a -> a.object() == object && a.kind().equals(parameters.get("RetType")))
                .map(Assignment::context);
            case "RscContextGetAssignments" -> assignments.stream()
                .filter(a -> a.context() == object).map(Assignment::object);
            default -> null;
            };
            if (found == null) {
                return false;
            }
            results = found.toArray(ENOVIDataObject[]::new);
            return true;
        }

        public ENOVIDataObject[] getResults()
        {
            return results;
        }

        public ENOVIDataObject[] getObjectResults(String name)
        {
            return "objects".equals(name) ? results : null;
        }
    }
}
