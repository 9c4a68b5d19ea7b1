/*
 * Converts PlanBean to and from JSON through LoganSquare's JsonMapper contract. parse walks one
 * JSON object key by key and passes each value to parseField. parseField stores scalars through
 * the setters and hands the nested timerange object and the spots_list array to their own element
 * mappers, and it ignores unknown keys. serialize writes the same keys in alphabetical order and
 * delegates the nested parts to the same element mappers.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlanBean$$JsonObjectMapper extends JsonMapper<PlanBean> {
  /**
   * Each mapper is looked up once, when the class loads, and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<SpotsItem> SPOTSITEM_MAPPER = LoganSquare.mapperFor(SpotsItem.class);
  private static final JsonMapper<PlanBean.TimerangeBean> PLANBEAN_TIMERANGEBEAN_MAPPER = LoganSquare.mapperFor(PlanBean.TimerangeBean.class);

  @Override
  public PlanBean parse(JsonParser jsonParser) throws IOException {
    PlanBean instance = new PlanBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, gives null instead of an empty plan.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the last token of the value. For spots_list and
      // timerange that is their closing token, so this does nothing. An unknown object or array is
      // skipped whole here, so the next token is a key again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlanBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("day_end".equals(fieldName)) {
      instance.setDay_end(jsonParser.getValueAsString(null));
    } else if ("day_start".equals(fieldName)) {
      instance.setDay_start(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("is_down".equals(fieldName)) {
      // getValueAsInt reads 1 or "1" as 1 and anything that cannot convert as 0; a missing key
      // leaves the int at 0.
      instance.setIs_down(jsonParser.getValueAsInt());
    } else if ("is_interruption".equals(fieldName)) {
      instance.setIs_interruption(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("program".equals(fieldName)) {
      instance.setProgram(jsonParser.getValueAsString(null));
    } else if ("program_count".equals(fieldName)) {
      instance.setProgram_count(jsonParser.getValueAsInt());
    } else if ("spot_interval".equals(fieldName)) {
      instance.setSpot_interval(jsonParser.getValueAsString(null));
    } else if ("spot_type".equals(fieldName)) {
      instance.setSpot_type(jsonParser.getValueAsString(null));
    } else if ("spots_ids".equals(fieldName)) {
      instance.setSpots_ids(jsonParser.getValueAsString(null));
    } else if ("spots_list".equals(fieldName)) {
      // Each element goes to SpotsItem's mapper. An element that is not an object comes back as
      // null and is still added, so [{...}, 5] gives a two-item list whose second item is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SpotsItem> collection1 = new ArrayList<SpotsItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(SPOTSITEM_MAPPER.parse(jsonParser));
        }
        instance.setSpots_list(collection1);
      } else {
        // A JSON null, or any value that is not an array, clears the list to null instead of
        // leaving an empty one.
        instance.setSpots_list(null);
      }
    } else if ("timerange".equals(fieldName)) {
      // The element mapper returns null for a JSON null, so "timerange": null sets the field to
      // null.
      instance.setTimerange(PLANBEAN_TIMERANGEBEAN_MAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("update_time".equals(fieldName)) {
      instance.setUpdate_time(jsonParser.getValueAsString(null));
    } else if ("week".equals(fieldName)) {
      instance.setWeek(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PlanBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDay_end() != null) {
      jsonGenerator.writeStringField("day_end", object.getDay_end());
    }
    if (object.getDay_start() != null) {
      jsonGenerator.writeStringField("day_start", object.getDay_start());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // The three int fields have no null and are always written, as 0 when unset; string and nested
    // fields are left out while null.
    jsonGenerator.writeNumberField("is_down", object.getIs_down());
    jsonGenerator.writeNumberField("is_interruption", object.getIs_interruption());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getProgram() != null) {
      jsonGenerator.writeStringField("program", object.getProgram());
    }
    jsonGenerator.writeNumberField("program_count", object.getProgram_count());
    if (object.getSpot_interval() != null) {
      jsonGenerator.writeStringField("spot_interval", object.getSpot_interval());
    }
    if (object.getSpot_type() != null) {
      jsonGenerator.writeStringField("spot_type", object.getSpot_type());
    }
    if (object.getSpots_ids() != null) {
      jsonGenerator.writeStringField("spots_ids", object.getSpots_ids());
    }
    final List<SpotsItem> lslistSpots_list = object.getSpots_list();
    if (lslistSpots_list != null) {
      jsonGenerator.writeFieldName("spots_list");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so a list of three with one null writes a two-element array and
      // parses back with two items.
      for (SpotsItem element1 : lslistSpots_list) {
        if (element1 != null) {
          SPOTSITEM_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTimerange() != null) {
      jsonGenerator.writeFieldName("timerange");
      // true makes the nested mapper write its own braces, which the field name just written
      // needs.
      PLANBEAN_TIMERANGEBEAN_MAPPER.serialize(object.getTimerange(), jsonGenerator, true);
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getUpdate_time() != null) {
      jsonGenerator.writeStringField("update_time", object.getUpdate_time());
    }
    if (object.getWeek() != null) {
      jsonGenerator.writeStringField("week", object.getWeek());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
