/*
 * Converts RouterListItemBean objects to and from JSON. parse steps through one object, and
 * parseField maps each of ten keys to a setter, passing the modules array to the ModuleItemBean
 * mapper held in a static field. serialize writes the fields back in the same key order and skips
 * null ones. is_hot is the exception and is written every time.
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

public final class RouterListItemBean$$JsonObjectMapper extends JsonMapper<RouterListItemBean> {
    private static final JsonMapper<ModuleItemBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_MODULEITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ModuleItemBean.class);

    /**
     * Returns null after skipping the value when it is not an object, so a JSON null inside a
     * route_list array ends up as a null entry in the parent's list.
     */
    public RouterListItemBean parse(JsonParser jsonParser) throws IOException {
        RouterListItemBean instance = new RouterListItemBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, moves onto its value, and lets parseField take it. skipChildren
        // then jumps over any object or array under an unrecognised key so that the loop stays
        // aligned on keys.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(RouterListItemBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // The key is h5url with no underscore.
        if ("h5url".equals(fieldName)) {
            instance.setH5url(jsonParser.getValueAsString(null));
        } else if ("is_hot".equals(fieldName)) {

            // getValueAsBoolean gives true for JSON true, for a non-zero integer and for the
            // string "true", and gives false for anything it cannot convert. A key that is absent
            // leaves the field at its default of false.
            instance.setIs_hot(jsonParser.getValueAsBoolean());

        } else if ("modules".equals(fieldName)) {
            // Only an actual array yields a list, and any other value sets modules to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ModuleItemBean> list = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_MODULEITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setModules(list);
                return;
            }
            instance.setModules(null);
        } else if ("normal_color".equals(fieldName)) {
            instance.setNormal_color(jsonParser.getValueAsString(null));
        } else if ("normal_image".equals(fieldName)) {
            instance.setNormal_image(jsonParser.getValueAsString(null));
        } else if ("normal_title".equals(fieldName)) {
            instance.setNormal_title(jsonParser.getValueAsString(null));
        } else if ("route".equals(fieldName)) {
            instance.setRoute(jsonParser.getValueAsString(null));
        } else if ("selected_color".equals(fieldName)) {
            instance.setSelected_color(jsonParser.getValueAsString(null));
        } else if ("selected_image".equals(fieldName)) {
            instance.setSelected_image(jsonParser.getValueAsString(null));
        } else if ("selected_title".equals(fieldName)) {
            instance.setSelected_title(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        }
    }

    /**
     * When writeStartAndEnd is false, the caller must open and close the surrounding object
     * itself.
     */
    public void serialize(RouterListItemBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getH5url() != null) {
            jsonGenerator.writeStringField("h5url", object.getH5url());
        }
        // Written unconditionally because a primitive boolean cannot be null, so a bean whose
        // is_hot was never set writes false.
        jsonGenerator.writeBooleanField("is_hot", object.getIs_hot());
        // A non-null list is written even when empty, and null elements are dropped from the
        // output.
        List<ModuleItemBean> lising = object.getModules();
        if (lising != null) {
            jsonGenerator.writeFieldName("modules");
            jsonGenerator.writeStartArray();
            for (ModuleItemBean element : lising) {
                if (element != null) {
                    COM_TORVOFEN_VS_SDK_VSCORE_BEAN_MODULEITEMBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getNormal_color() != null) {
            jsonGenerator.writeStringField("normal_color", object.getNormal_color());
        }
        if (object.getNormal_image() != null) {
            jsonGenerator.writeStringField("normal_image", object.getNormal_image());
        }
        if (object.getNormal_title() != null) {
            jsonGenerator.writeStringField("normal_title", object.getNormal_title());
        }
        if (object.getRoute() != null) {
            jsonGenerator.writeStringField("route", object.getRoute());
        }
        // Goes through getSelected_color, so a stored value that starts with 0x is written with #
        // in its place; "0xFF3300" comes out as "#FF3300", and a parse followed by a serialize
        // changes the text.
        if (object.getSelected_color() != null) {
            jsonGenerator.writeStringField("selected_color", object.getSelected_color());
        }
        if (object.getSelected_image() != null) {
            jsonGenerator.writeStringField("selected_image", object.getSelected_image());
        }
        if (object.getSelected_title() != null) {
            jsonGenerator.writeStringField("selected_title", object.getSelected_title());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
