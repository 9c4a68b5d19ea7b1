/*
 * Reads and writes the VsApiResponse envelope. The data value is handed to the mapper of T that
 * the constructor looks up, while ok and errcode are read as scalars. VsApiCompose then checks ok
 * to decide between emitting data and raising an error.
 */
package com.torvofen.vs_sdk.vscore.net;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for the generic envelope. LoganSquare builds it through this constructor with the
 * parameterized type of the envelope and of T, so data is parsed with T's own mapper.
 */
public final class VsApiResponse$$JsonObjectMapper<T> extends JsonMapper<VsApiResponse<T>> {
  /**
   * Mapper for T, fixed at construction; parseField and serialize both use it for the data key.
   */
  private final JsonMapper<T> m1ClassJsonMapper;

  public VsApiResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
    // Registered before the nested lookup, so a T that refers back to this envelope finds it.
    partialMappers.put(type, this);
    m1ClassJsonMapper = LoganSquare.mapperFor(typeT, partialMappers);
  }

  @Override
  public VsApiResponse<T> parse(JsonParser jsonParser) throws IOException {
    VsApiResponse<T> instance = new VsApiResponse<T>();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A reply that is not an object, such as a bare null or an array, gives null, so there is no
      // envelope and no ok value to check.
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
  public void parseField(VsApiResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // T's mapper reads data starting from its first token, on which the parser already stands.
      instance.setData(m1ClassJsonMapper.parse(jsonParser));
    } else if ("errcode".equals(fieldName)) {
      instance.setErrcode(jsonParser.getValueAsString(null));
    } else if ("ok".equals(fieldName)) {
      // A missing ok stays 0 and a non-numeric one reads as 0; in either case it is not the
      // success value 1.
      instance.setOk(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(VsApiResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      m1ClassJsonMapper.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getErrcode() != null) {
      jsonGenerator.writeStringField("errcode", object.getErrcode());
    }
    // ok is always written, even when it is 0, while data and errcode are left out when they are
    // null.
    jsonGenerator.writeNumberField("ok", object.getOk());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
