// Stand-in for the maker's JSON binding tool (not to be had): hands on to javax.json, which writes the
// nested maps and lists of a Map.
package com.ez.json.tools.binding;

import java.util.Map;

import javax.json.Json;

public class JsonGenerator
{
    @SuppressWarnings("unchecked")
    public static String toJsonString(Object o)
    {
        return Json.createObjectBuilder((Map<String, Object>)o).build().toString() ;
    }
}
