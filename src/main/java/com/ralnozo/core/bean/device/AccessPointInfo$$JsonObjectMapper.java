/*
 * Converts AccessPointInfo objects to and from JSON through a Jackson streaming parser and
 * generator. parse checks that the stream sits on an object start, then for each field reads its
 * name, steps onto its value and hands both to parseField, which calls the matching setter and
 * ignores unknown keys. serialize writes the keys mPassword, mSSID, mSecureType and mTicket,
 * leaving out null strings, and adds the surrounding braces only when asked.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccessPointInfo$$JsonObjectMapper extends JsonMapper<AccessPointInfo> {

    @Override
    public AccessPointInfo parse(JsonParser jsonParser) throws IOException {
        AccessPointInfo instance = new AccessPointInfo();
        // A parser that has not been advanced yet has no current token, so one step is taken to
        // reach the first token of the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField reads a scalar this does nothing, but an object or array left
            // unread is skipped here so the next nextToken lands on a field name or the closing
            // brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AccessPointInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("mPassword".equals(fieldName)) {
            instance.setPassword(jsonParser.getValueAsString(null));
        } else if ("mSSID".equals(fieldName)) {
            instance.setSSID(jsonParser.getValueAsString(null));
        } else if ("mSecureType".equals(fieldName)) {
            // Jackson's getValueAsInt returns 0 for values it cannot convert, such as null or
            // non-numeric text.
            instance.setSecureType(jsonParser.getValueAsInt());
        } else if ("mTicket".equals(fieldName)) {
            instance.setTicket(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(AccessPointInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when the caller has already opened the enclosing object and
        // only wants the fields appended to it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getPassword() != null) {
            jsonGenerator.writeStringField("mPassword", object.getPassword());
        }
        if (object.getSSID() != null) {
            jsonGenerator.writeStringField("mSSID", object.getSSID());
        }
        // The int has no null state, so it is written every time; a fresh object still emits
        // mSecureType as 0.
        jsonGenerator.writeNumberField("mSecureType", object.getSecureType());
        if (object.getTicket() != null) {
            jsonGenerator.writeStringField("mTicket", object.getTicket());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
