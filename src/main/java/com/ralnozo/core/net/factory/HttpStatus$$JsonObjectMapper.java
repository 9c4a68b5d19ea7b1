/*
 * Reads and writes HttpStatus as JSON for LoganSquare, using a Jackson streaming parser and
 * generator. parse walks the top-level object field by field and hands each value to parseField.
 * It then skips any nested object or array, so unknown or structured values do not break the loop.
 * serialize writes the three string fields only when they are non-null and always writes ok.
 */
package com.ralnozo.core.net.factory;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HttpStatus$$JsonObjectMapper extends JsonMapper<HttpStatus> {
    public HttpStatus parse(JsonParser jsonParser) throws IOException {
        HttpStatus object = new HttpStatus();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as an array or a bare value, is skipped and yields
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // skipChildren moves past a nested object or array so that the next nextToken lands on
            // the following field name; for a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return object;
    }

    public void parseField(HttpStatus object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("consume".equals(fieldName)) {
            // getValueAsString(null) gives null for a nested object, array or JSON null, and the
            // text form of numbers and booleans, so "errcode": 1005 is stored as "1005".
            object.setConsume(jsonParser.getValueAsString(null));
        } else if ("data".equals(fieldName)) {
            object.setData(jsonParser.getValueAsString(null));
        } else if ("errcode".equals(fieldName)) {
            object.setErrcode(jsonParser.getValueAsString(null));
        } else if ("ok".equals(fieldName)) {
            // getValueAsInt returns 0 when the value cannot be converted, and a missing ok field
            // keeps the int default of 0.
            object.setOk(jsonParser.getValueAsInt());
        }
    }

    public void serialize(HttpStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields inside an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getConsume() != null) {
            jsonGenerator.writeStringField("consume", object.getConsume());
        }
        if (object.getData() != null) {
            jsonGenerator.writeStringField("data", object.getData());
        }
        if (object.getErrcode() != null) {
            jsonGenerator.writeStringField("errcode", object.getErrcode());
        }
        jsonGenerator.writeNumberField("ok", object.getOk());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
