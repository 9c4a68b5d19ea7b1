/*
 * Converts WifiBean objects to and from JSON with Jackson's streaming API. parse walks one JSON
 * object and parseField assigns SSID, hasLock and isConnect straight onto the public fields.
 * serialize writes SSID only when non-null but always writes both flags.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WifiBean$$JsonObjectMapper extends JsonMapper<WifiBean> {

    @Override
    public WifiBean parse(JsonParser jsonParser) throws IOException {
        WifiBean instance = new WifiBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, including a JSON null, is skipped and returns null rather than an
        // empty bean.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(WifiBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("SSID".equals(fieldName)) {
            instance.SSID = jsonParser.getValueAsString(null);
        } else if ("hasLock".equals(fieldName)) {
            // Values that are not readable as booleans, such as null or text, leave the flag
            // false.
            instance.hasLock = jsonParser.getValueAsBoolean();
        } else if ("isConnect".equals(fieldName)) {
            instance.isConnect = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(WifiBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.SSID != null) {
            jsonGenerator.writeStringField("SSID", object.SSID);
        }
        // Both flags are written on every call, so a bean with a null SSID serializes as
        // {"hasLock":false,"isConnect":false}.
        jsonGenerator.writeBooleanField("hasLock", object.hasLock);
        jsonGenerator.writeBooleanField("isConnect", object.isConnect);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
