/*
 * Converts PlanInfoDB objects to and from JSON objects through LoganSquare's JsonMapper contract,
 * using Jackson's streaming parser and generator. parse walks the tokens of one object and hands
 * each field name, with the parser already on that field's value, to parseField. parseField routes
 * each known name to the matching setter. serialize reads the same fields back through the
 * getters. Both directions must use the same ten names, or data is silently dropped.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlanInfoDB$$JsonObjectMapper extends JsonMapper<PlanInfoDB> {
  @Override
  public PlanInfoDB parse(JsonParser jsonParser) throws IOException {
    PlanInfoDB object = new PlanInfoDB();
    // A parser that has not been advanced yet has no current token, so it is stepped once; a
    // parser already sitting on the object start is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other top-level value, such as an array or a scalar, is skipped as a whole and yields
    // null rather than an empty PlanInfoDB.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, for example an
      // unknown field, this jumps to its closing token so the next nextToken lands on the
      // following field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(PlanInfoDB object, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and unknown ones are ignored. getValueAsLong gives 0 for null or
    // non-numeric values, and getValueAsString(null) gives null for a JSON null, an object or an
    // array.
    if ("day_end".equals(fieldName)) {
      object.setDay_end(jsonParser.getValueAsLong());
    } else if ("day_start".equals(fieldName)) {
      object.setDay_start(jsonParser.getValueAsLong());
    } else if ("plan_id".equals(fieldName)) {
      object.setPlan_id(jsonParser.getValueAsString(null));
    } else if ("plan_json".equals(fieldName)) {
      object.setPlan_json(jsonParser.getValueAsString(null));
    } else if ("program".equals(fieldName)) {
      object.setProgram(jsonParser.getValueAsString(null));
    } else if ("s_jet_lag".equals(fieldName)) {
      object.setS_jet_lag(jsonParser.getValueAsLong());
    } else if ("start_time_jet_lag".equals(fieldName)) {
      object.setStart_time_jet_lag(jsonParser.getValueAsLong());
    } else if ("time_jet_lag".equals(fieldName)) {
      object.setTime_jet_lag(jsonParser.getValueAsLong());
    } else if ("type".equals(fieldName)) {
      object.setType(jsonParser.getValueAsString(null));
    } else if ("update_time".equals(fieldName)) {
      object.setUpdate_time(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(PlanInfoDB object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Long fields are always written, zero included, while string fields are written only when
    // non-null; an omitted string therefore parses back as null.
    jsonGenerator.writeNumberField("day_end", object.getDay_end());
    jsonGenerator.writeNumberField("day_start", object.getDay_start());
    if (object.getPlan_id() != null) {
      jsonGenerator.writeStringField("plan_id", object.getPlan_id());
    }
    if (object.getPlan_json() != null) {
      jsonGenerator.writeStringField("plan_json", object.getPlan_json());
    }
    if (object.getProgram() != null) {
      jsonGenerator.writeStringField("program", object.getProgram());
    }
    jsonGenerator.writeNumberField("s_jet_lag", object.getS_jet_lag());
    jsonGenerator.writeNumberField("start_time_jet_lag", object.getStart_time_jet_lag());
    jsonGenerator.writeNumberField("time_jet_lag", object.getTime_jet_lag());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    jsonGenerator.writeNumberField("update_time", object.getUpdate_time());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
