/*
 * Converts FancyBean to and from JSON whose only handled key is data, an array of objects that
 * each go through the DataBean mapper. parse walks the outer object, and parseField builds the
 * list element by element. serialize writes the array back and skips null elements.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FancyBean$$JsonObjectMapper extends JsonMapper<FancyBean> {
  private static final JsonMapper<FancyBean.DataBean> DATA_BEAN_MAPPER = LoganSquare.mapperFor(FancyBean.DataBean.class);

  @Override
  public FancyBean parse(JsonParser jsonParser) throws IOException {
    FancyBean instance = new FancyBean();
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
  public void parseField(FancyBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Any other value, such as null or an object, sets data to null; an object value is then
      // skipped by the caller's skipChildren.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FancyBean.DataBean> collection1 = new ArrayList<FancyBean.DataBean>();
        // nextToken moves onto each element's first token, where the DataBean mapper expects to
        // start. A null element makes that mapper return null, which is still added, so [null,
        // {...}] gives a two-item list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FancyBean.DataBean item = DATA_BEAN_MAPPER.parse(jsonParser);
          collection1.add(item);
        }
        instance.setData(collection1);
      } else {
        instance.setData(null);
      }
    }
  }

  @Override
  public void serialize(FancyBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FancyBean.DataBean> lista = object.getData();
    // A null list leaves the key out, while an empty list writes "data": [].
    if (lista != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (FancyBean.DataBean listItem : lista) {
        if (listItem != null) {
          DATA_BEAN_MAPPER.serialize(listItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
