/*
 * Converts UserBindDeviceBean to and from JSON with Jackson's streaming API. parse walks an
 * object's keys, keeps only isbind, and skips every other key along with any nested value.
 * serialize writes isbind back when it is set.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class UserBindDeviceBean$$JsonObjectMapper extends JsonMapper<UserBindDeviceBean> {

    @Override
    public UserBindDeviceBean parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        UserBindDeviceBean instance = new UserBindDeviceBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Input that is not an object, such as [1] or null, gives null, not an empty bean.
            return null;
        }
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserBindDeviceBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // a null name matches no field; switch on a null String would throw
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "isbind":
                // A numeric value is kept as its text, so "isbind": 1 stores "1" and isBind() then
                // reports true. A JSON null stores null.
                instance.setIsbind(jsonParser.getValueAsString(null));
                break;
        }
    }

    @Override
    public void serialize(UserBindDeviceBean object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getIsbind() != null) {
            // Always written as a string, so the numeric input above comes back as "isbind":"1".
            jsonGenerator.writeStringField("isbind", object.getIsbind());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
