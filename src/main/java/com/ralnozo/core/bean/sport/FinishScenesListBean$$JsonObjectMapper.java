/*
 * Maps FinishScenesListBean to and from a JSON object whose only handled key is scenes, an array
 * of scene objects. parse hands the scenes value to parseField, which walks the array and
 * delegates each element to the shared FinishScenesBean mapper. serialize writes the array back
 * through the same mapper, skipping null elements, and leaves out the whole key when the list is
 * null.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FinishScenesListBean$$JsonObjectMapper extends JsonMapper<FinishScenesListBean> {
  private static final JsonMapper<FinishScenesBean> FINISH_SCENES_BEAN_MAPPER = LoganSquare.mapperFor(FinishScenesBean.class);

  @Override
  public FinishScenesListBean parse(JsonParser jsonParser) throws IOException {
    FinishScenesListBean instance = new FinishScenesListBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as null, gives back null rather than an empty
    // list bean.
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
  public void parseField(FinishScenesListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("scenes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FinishScenesBean> list = new ArrayList<FinishScenesBean>();
        // nextToken moves onto each element in turn. The element mapper leaves the parser on that
        // element's END_OBJECT, so the next call reaches the following element or END_ARRAY. An
        // element written as null adds a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(FINISH_SCENES_BEAN_MAPPER.parse(jsonParser));
        }
        instance.setScenes(list);
      } else {
        instance.setScenes(null);
      }
    }
  }

  @Override
  public void serialize(FinishScenesListBean object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    List<FinishScenesBean> list = object.getScenes();
    if (list != null) {
      generator.writeFieldName("scenes");
      generator.writeStartArray();
      for (FinishScenesBean element : list) {
        if (element != null) {
          FINISH_SCENES_BEAN_MAPPER.serialize(element, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
