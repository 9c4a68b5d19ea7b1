/*
 * Maps Sports to JSON by handing the nested "recommend" object and every element of the "sports"
 * array to the SportRecommend and Sport mappers. Both mappers are looked up once and kept in
 * static fields. parse follows the usual loop: reach the object start, then read each field name,
 * move to its value, dispatch, and skip leftovers.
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

public final class Sports$$JsonObjectMapper extends JsonMapper<Sports> {
  /**
   * mapperFor resolves the mapper when the class loads, so later parse and serialize calls reuse
   * it.
   */
  private static final JsonMapper<SportRecommend> COM_RALNOZO_CORE_BEAN_SPORT_SPORTRECOMMEND__JSONOBJECTMAPPER = LoganSquare.mapperFor(SportRecommend.class);
  private static final JsonMapper<Sport> COM_RALNOZO_CORE_BEAN_SPORT_SPORT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Sport.class);

  public Sports parse(JsonParser jsonParser) throws IOException {
    Sports object = new Sports();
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
      parseField(object, fieldName, jsonParser);
      // After "recommend" or "sports" the nested parsing has already stopped on the closing token.
      // skipChildren then does nothing, and the loop resumes at the next field.
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(Sports object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("recommend".equals(fieldName)) {
      object.setRecommend(COM_RALNOZO_CORE_BEAN_SPORT_SPORTRECOMMEND__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("sports".equals(fieldName)) {
      // A non-array value, JSON null included, leaves sports null. An empty array gives an empty
      // list, so "sports": [] and "sports": null parse differently.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Sport> collection1 = new ArrayList<Sport>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The loop has already advanced to the element's first token before calling the Sport
          // mapper. It then relies on that mapper stopping on the element's last token.
          collection1.add(COM_RALNOZO_CORE_BEAN_SPORT_SPORT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        object.setSports(collection1);
      } else {
        object.setSports(null);
      }
    }
  }

  public void serialize(Sports object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null recommend or a null list omits its key entirely instead of writing JSON null.
    if (object.getRecommend() != null) {
      jsonGenerator.writeFieldName("recommend");
      COM_RALNOZO_CORE_BEAN_SPORT_SPORTRECOMMEND__JSONOBJECTMAPPER.serialize(object.getRecommend(), jsonGenerator, true);
    }
    List<Sport> lslist1 = (List<Sport>) object.getSports();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("sports");
      jsonGenerator.writeStartArray();
      for (Sport lslistitem1 : lslist1) {
        // Null elements are dropped, so a list of [a, null, b] serializes as an array of two
        // objects.
        if (lslistitem1 != null) {
          COM_RALNOZO_CORE_BEAN_SPORT_SPORT__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
