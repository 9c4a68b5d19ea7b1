/*
 * Converts IndustryBean to and from JSON, including the nested children array of the same type.
 * Through one mapper, parse and serialize recurse down a whole tree of industries. parse hands
 * each key to parseField, and serialize writes children first and then the four string keys, each
 * only when it is not null. The local select flag is never read from or written to JSON.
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

public final class IndustryBean$$JsonObjectMapper extends JsonMapper<IndustryBean> {
  /**
   * Mapper for the element type of children, which is IndustryBean itself, so each child's own
   * children are handled by the same call to any depth.
   */
  private static final JsonMapper<IndustryBean> INDUSTRYBEAN_MAPPER = LoganSquare.mapperFor(IndustryBean.class);

  @Override
  public IndustryBean parse(JsonParser jsonParser) throws IOException {
    IndustryBean instance = new IndustryBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a null child in the array, gives null.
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
  public void parseField(IndustryBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("children".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<IndustryBean> collection1 = new ArrayList<IndustryBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Recurses: a child's parse consumes its whole object, including its own children,
          // before this loop reads the next token. For {"children":[{"children":[]}]}, the root
          // gets one child whose children is an empty list.
          collection1.add(INDUSTRYBEAN_MAPPER.parse(jsonParser));
        }
        instance.setChildren(collection1);
      } else {
        // A null or non-array value sets children to null, so children is null both when the key
        // is absent and when its value is null.
        instance.setChildren(null);
      }
    } else if ("english_name".equals(fieldName)) {
      instance.setEnglish_name(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("industry_name".equals(fieldName)) {
      instance.setIndustry_name(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(IndustryBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<IndustryBean> lslistChildren = object.getChildren();
    if (lslistChildren != null) {
      jsonGenerator.writeFieldName("children");
      jsonGenerator.writeStartArray();
      for (IndustryBean element1 : lslistChildren) {
        // Null children are skipped, so the written array can be shorter than the list.
        if (element1 != null) {
          INDUSTRYBEAN_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getEnglish_name() != null) {
      jsonGenerator.writeStringField("english_name", object.getEnglish_name());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getIndustry_name() != null) {
      jsonGenerator.writeStringField("industry_name", object.getIndustry_name());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
