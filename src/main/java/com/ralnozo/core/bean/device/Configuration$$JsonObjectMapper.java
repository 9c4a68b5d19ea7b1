/*
 * Lets Configuration pass through the JSON mapping layer while carrying no data in either
 * direction. parse consumes one whole JSON object and returns a fresh Configuration, or null for
 * non-object input, and serialize emits at most an empty object.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Configuration$$JsonObjectMapper extends JsonMapper<Configuration> {

    @Override
    public Configuration parse(JsonParser jsonParser) throws IOException {
        Configuration instance = new Configuration();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            // parseField sets nothing, so every key is read past, and skipChildren then drops
            // nested values so the loop stays aligned on field names.
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Configuration instance, String fieldName, JsonParser jsonParser) throws IOException {

    }

    @Override
    public void serialize(Configuration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd true the output is just an empty object; with false nothing at all
        // is written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
