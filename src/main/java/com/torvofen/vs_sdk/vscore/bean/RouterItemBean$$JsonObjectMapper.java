/*
 * Converts RouterItemBean objects to and from JSON with the Jackson streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks the tokens of one object and
 * passes each key to parseField. parseField fills the bean through its setters and hands nested
 * objects and arrays to the mappers for UiTemplateBean, UiNormoalValueBean, ModuleItemBean and
 * RouterListItemBean, which are held in static fields. serialize writes the same six keys back and
 * leaves out any whose value is null. Keys must match exactly, and any other key is skipped.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RouterItemBean$$JsonObjectMapper extends JsonMapper<RouterItemBean> {
    /**
     * Looked up once through LoganSquare when the class initialises and shared by every parse and
     * serialize call, one mapper per nested type.
     */
    private static final JsonMapper<UiTemplateBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UITEMPLATEBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UiTemplateBean.class);
    private static final JsonMapper<UiNormoalValueBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UINORMOALVALUEBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UiNormoalValueBean.class);
    private static final JsonMapper<ModuleItemBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_MODULEITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ModuleItemBean.class);
    private static final JsonMapper<RouterListItemBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ROUTERLISTITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RouterListItemBean.class);

    /**
     * Returns null instead of throwing when the current value is not an object, such as a JSON
     * null or a string, and skips past that value first, so callers must accept a null result.
     */
    public RouterItemBean parse(JsonParser jsonParser) throws IOException {
        RouterItemBean instance = new RouterItemBean();
        // A fresh parser has no current token yet, so one step is taken to reach the opening
        // brace; a nested call already arrives positioned on it.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and lets parseField consume it. skipChildren
        // then moves past any object or array value that parseField left unread, such as one under
        // an unknown key, so the next nextToken lands on the following key. After an array has
        // been consumed, the parser sits on END_ARRAY and the skip does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Expects the parser to be on the value token of fieldName. String fields go through
     * getValueAsString(null), which gives null for JSON null, objects and arrays and gives the
     * text of numbers and booleans, so 42 becomes "42".
     */
    public void parseField(RouterItemBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("h5_url".equals(fieldName)) {
            instance.setH5_url(jsonParser.getValueAsString(null));
        } else if ("modules".equals(fieldName)) {
            // Only a real array builds a list, and any other value, including JSON null, sets
            // modules to null. Elements that are not objects parse to null and are still added, so
            // the list may hold null entries.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ModuleItemBean> list1 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list1.add(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_MODULEITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setModules(list1);
                // Returns early so that the null assignment below applies only to values that are
                // not arrays.
                return;
            }
            instance.setModules(null);
        } else if ("route".equals(fieldName)) {
            instance.setRoute(jsonParser.getValueAsString(null));
        } else if ("route_list".equals(fieldName)) {
            // Same array handling as modules, applied to route list items.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<RouterListItemBean> list = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ROUTERLISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setRoute_list(list);
                return;
            }
            instance.setRoute_list(null);
        } else if ("ui_normoal_value".equals(fieldName)) {
            // A value that is not an object yields null from the nested parse, which clears the
            // field.
            instance.setUi_normoal_value(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UINORMOALVALUEBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("ui_template".equals(fieldName)) {
            instance.setUi_template(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UITEMPLATEBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, so a caller can place them inside
     * an object it has already opened. Keys come out in the same alphabetical order that
     * parseField checks them.
     */
    public void serialize(RouterItemBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getH5_url() != null) {
            jsonGenerator.writeStringField("h5_url", object.getH5_url());
        }
        // A non-null list is always written, even when it is empty ([]), but null elements inside
        // it are dropped, so a list [a, null] that is written and read back becomes [a].
        List<ModuleItemBean> lising1 = object.getModules();
        if (lising1 != null) {
            jsonGenerator.writeFieldName("modules");
            jsonGenerator.writeStartArray();
            for (ModuleItemBean element : lising1) {
                if (element != null) {
                    COM_TORVOFEN_VS_SDK_VSCORE_BEAN_MODULEITEMBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getRoute() != null) {
            jsonGenerator.writeStringField("route", object.getRoute());
        }
        List<RouterListItemBean> lising = object.getRoute_list();
        if (lising != null) {
            jsonGenerator.writeFieldName("route_list");
            jsonGenerator.writeStartArray();
            for (RouterListItemBean element2 : lising) {
                if (element2 != null) {
                    COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ROUTERLISTITEMBEAN__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Nested beans are written as complete objects; passing true makes their mappers add the
        // braces.
        if (object.getUi_normoal_value() != null) {
            jsonGenerator.writeFieldName("ui_normoal_value");
            COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UINORMOALVALUEBEAN__JSONOBJECTMAPPER.serialize(object.getUi_normoal_value(), jsonGenerator, true);
        }
        if (object.getUi_template() != null) {
            jsonGenerator.writeFieldName("ui_template");
            COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UITEMPLATEBEAN__JSONOBJECTMAPPER.serialize(object.getUi_template(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
