/*
 * Converts SelfActionBean objects to and from JSON. parse walks one object, and parseField assigns
 * ten keys to setters: nine string values plus action_param, which is an array of strings.
 * serialize writes the non-null fields back in the same alphabetical key order. Because every
 * value is a string or a list of strings, no nested mappers are needed.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SelfActionBean$$JsonObjectMapper extends JsonMapper<SelfActionBean> {
    /**
     * Returns null, after skipping the value, when the current value is not an object, so callers
     * must handle a null bean.
     */
    public SelfActionBean parse(JsonParser jsonParser) throws IOException {
        SelfActionBean instance = new SelfActionBean();
        // A parser that has just been created has no current token, so it is advanced once to
        // reach the opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // parseField consumes each value; skipChildren afterwards passes over any object or array
        // left under a key that is not recognised.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(SelfActionBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("action_param".equals(fieldName)) {
            // Only an array becomes a list, and any value that is not an array sets action_param
            // to null. Each element goes through getValueAsString(null), so a JSON null inside the
            // array becomes a null entry and a number becomes its text, such as "7".
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(jsonParser.getValueAsString(null));
                }
                instance.setAction_param(list);
                return;
            }
            instance.setAction_param(null);
        } else if ("action_type".equals(fieldName)) {
            // The remaining nine keys are plain strings; JSON null sets the field to null and
            // numbers or booleans are stored as their text.
            instance.setAction_type(jsonParser.getValueAsString(null));
        } else if ("all_play_type".equals(fieldName)) {
            instance.setAll_play_type(jsonParser.getValueAsString(null));
        } else if ("h5_url".equals(fieldName)) {
            instance.setH5_url(jsonParser.getValueAsString(null));
        } else if ("jump_route".equals(fieldName)) {
            instance.setJump_route(jsonParser.getValueAsString(null));
        } else if ("link_id".equals(fieldName)) {
            instance.setLink_id(jsonParser.getValueAsString(null));
        } else if ("link_module".equals(fieldName)) {
            instance.setLink_module(jsonParser.getValueAsString(null));
        } else if ("link_route".equals(fieldName)) {
            instance.setLink_route(jsonParser.getValueAsString(null));
        } else if ("play_url".equals(fieldName)) {
            instance.setPlay_url(jsonParser.getValueAsString(null));
        } else if ("route".equals(fieldName)) {
            instance.setRoute(jsonParser.getValueAsString(null));
        }
    }

    /**
     * When writeStartAndEnd is false, only the fields are emitted, for a caller that has already
     * opened the object.
     */
    public void serialize(SelfActionBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A non-null list is always written, even when empty. Null entries are left out, so ["a",
        // null] comes back as ["a"] after a round trip.
        List<String> lising = object.getAction_param();
        if (lising != null) {
            jsonGenerator.writeFieldName("action_param");
            jsonGenerator.writeStartArray();
            for (String element : lising) {
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Each string field is written only when it is non-null, so a field that was null before
        // writing reads back as null.
        if (object.getAction_type() != null) {
            jsonGenerator.writeStringField("action_type", object.getAction_type());
        }
        if (object.getAll_play_type() != null) {
            jsonGenerator.writeStringField("all_play_type", object.getAll_play_type());
        }
        if (object.getH5_url() != null) {
            jsonGenerator.writeStringField("h5_url", object.getH5_url());
        }
        if (object.getJump_route() != null) {
            jsonGenerator.writeStringField("jump_route", object.getJump_route());
        }
        if (object.getLink_id() != null) {
            jsonGenerator.writeStringField("link_id", object.getLink_id());
        }
        if (object.getLink_module() != null) {
            jsonGenerator.writeStringField("link_module", object.getLink_module());
        }
        if (object.getLink_route() != null) {
            jsonGenerator.writeStringField("link_route", object.getLink_route());
        }
        if (object.getPlay_url() != null) {
            jsonGenerator.writeStringField("play_url", object.getPlay_url());
        }
        if (object.getRoute() != null) {
            jsonGenerator.writeStringField("route", object.getRoute());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
