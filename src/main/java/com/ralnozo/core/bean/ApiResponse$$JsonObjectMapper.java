package com.ralnozo.core.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ApiResponse&lt;T&gt;. LoganSquare builds one per concrete T through the constructor,
 * passing the ParameterizedType of T; data is read and written with T's mapper.
 */
@SuppressWarnings("unsafe,unchecked")
public final class ApiResponse$$JsonObjectMapper<T> extends JsonMapper<ApiResponse<T>> {

  private final JsonMapper<T> m84ClassJsonMapper;

  public ApiResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType<T> typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
    // Registered before T's mapper is looked up, so a T that refers back to this type reuses it.
    partialMappers.put(type, this);
    m84ClassJsonMapper = LoganSquare.mapperFor(typeT, partialMappers);
  }

  @Override
  public ApiResponse<T> parse(JsonParser jsonParser) throws IOException {
    ApiResponse<T> instance = new ApiResponse<T>();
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
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApiResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // T's mapper decides what a value of the wrong shape gives (usually null).
      instance.setData(m84ClassJsonMapper.parse(jsonParser));
    } else if ("errcode".equals(fieldName)) {
      instance.setErrcode(jsonParser.getValueAsString(null));
    } else if ("ok".equals(fieldName)) {
      instance.setOk(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ApiResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      m84ClassJsonMapper.serialize(object.getData(), jsonGenerator, true);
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
