/*
 * Maps YunIndustryBean to and from JSON, reading id and name as strings and industry_list as an
 * array of nested objects. Each array element goes to the HotIndustryBean mapper, so this loop and
 * that mapper's loop take turns on one shared parser. The select flag is never read or written.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class YunIndustryBean$$JsonObjectMapper extends JsonMapper<YunIndustryBean> {
  /**
   * Looked up once when the class loads, then shared by every parse and serialize call for nested
   * elements.
   */
  private static final JsonMapper<HotIndustryBean> HOTINDUSTRYBEAN_MAPPER = LoganSquare.mapperFor(HotIndustryBean.class);

  @Override
  public YunIndustryBean parse(JsonParser jsonParser) throws IOException {
    YunIndustryBean instance = new YunIndustryBean();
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
  public void parseField(YunIndustryBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("industry_list".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null rather than leaving it as it
      // was; an empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HotIndustryBean> collection1 = new ArrayList<HotIndustryBean>();
        // Each round steps onto the next element, and the nested parse consumes it through its
        // END_OBJECT. A non-object element is added as null, so [{...}, 5] yields a list of two
        // whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(HOTINDUSTRYBEAN_MAPPER.parse(jsonParser));
        }
        instance.setIndustry_list(collection1);
      } else {
        instance.setIndustry_list(null);
      }
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(YunIndustryBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    final List<HotIndustryBean> lslistIndustry_list = object.getIndustry_list();
    // A null list omits the key entirely, while an empty list writes "industry_list":[].
    if (lslistIndustry_list != null) {
      jsonGenerator.writeFieldName("industry_list");
      jsonGenerator.writeStartArray();
      for (HotIndustryBean element1 : lslistIndustry_list) {
        // Null elements are dropped, so a list [a, null, b] is written as two objects and reads
        // back with only two entries.
        if (element1 != null) {
          // true makes the nested mapper open and close its own object for each element.
          HOTINDUSTRYBEAN_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
