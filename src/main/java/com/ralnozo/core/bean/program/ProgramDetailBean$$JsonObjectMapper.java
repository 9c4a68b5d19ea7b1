/*
 * Converts between a program-detail JSON object and a ProgramDetailBean, with the song list
 * delegated to the SongBean mapper. parse checks for an opening brace and then loops over the
 * fields, and parseField dispatches each key to a single setter, with the keys checked in
 * alphabetical order. serialize emits the keys in the same alphabetical order, always writing
 * numbers and writing strings and the list only when they are non-null. The bean's genres list and
 * isPlaying flag are not among the keys handled here.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProgramDetailBean$$JsonObjectMapper extends JsonMapper<ProgramDetailBean> {
  /**
   * The SongBean mapper is resolved once and shared by all calls.
   */
  private static final JsonMapper<SongBean> COM_RALNOZO_CORE_BEAN_PROGRAM_SONGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SongBean.class);

  @Override
  public ProgramDetailBean parse(JsonParser parser) throws IOException {
    ProgramDetailBean instance = new ProgramDetailBean();
    // This covers a parser that has not yet read any token; one that is already positioned, as
    // within an array, is not advanced.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Input that is not an object yields null, and skipChildren moves past an array value so the
    // surrounding reading stays aligned.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Steps from the key onto its value token before dispatching.
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips nested objects or arrays under unrecognised keys so the loop resumes at the next
      // key.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProgramDetailBean instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    // apply_time, create_time, modify_time, pic_id and pub_time are read as longs, and each falls
    // back to 0 when the value cannot be converted.
    if ("apply_time".equals(fieldName)) {
      instance.setApply_time(jsonParser.getValueAsLong());
    } else if ("audit_status".equals(fieldName)) {
      instance.setAudit_status(jsonParser.getValueAsInt());
    } else if ("create_time".equals(fieldName)) {
      instance.setCreate_time(jsonParser.getValueAsLong());
    } else if ("dj_id".equals(fieldName)) {
      instance.setDj_id(jsonParser.getValueAsString(null));
    } else if ("dj_name".equals(fieldName)) {
      instance.setDj_name(jsonParser.getValueAsString(null));
    } else if ("dj_picsrs".equals(fieldName)) {
      instance.setDj_picsrs(jsonParser.getValueAsString(null));
    } else if ("genre".equals(fieldName)) {
      instance.setGenre(jsonParser.getValueAsString(null));
    } else if ("iscollect".equals(fieldName)) {
      // The number is stored as it is, so "iscollect":2 keeps 2, although the bean's isCollect()
      // counts only 1 as collected.
      instance.setIsCollect(jsonParser.getValueAsInt());
    } else if ("lavadj".equals(fieldName)) {
      instance.setLavadj(jsonParser.getValueAsInt());
    } else if ("list".equals(fieldName)) {
      // A non-array value sets the list to null and "[]" gives an empty list. Each element is
      // parsed in place by the SongBean mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<SongBean> collection1 = new java.util.ArrayList<SongBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back as null and is added anyway.
          collection1.add(COM_RALNOZO_CORE_BEAN_PROGRAM_SONGBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setList(collection1);
      } else {
        instance.setList(null);
      }
    } else if ("modify_time".equals(fieldName)) {
      instance.setModify_time(jsonParser.getValueAsLong());
    } else if ("pic_id".equals(fieldName)) {
      instance.setPic_id(jsonParser.getValueAsLong());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("play_num".equals(fieldName)) {
      instance.setPlay_num(jsonParser.getValueAsInt());
    } else if ("program_desc".equals(fieldName)) {
      instance.setProgram_desc(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("program_name".equals(fieldName)) {
      instance.setProgram_name(jsonParser.getValueAsString(null));
    } else if ("pub_time".equals(fieldName)) {
      instance.setPub_time(jsonParser.getValueAsLong());
    } else if ("recommend".equals(fieldName)) {
      instance.setRecommend(jsonParser.getValueAsInt());
    } else if ("ref_link".equals(fieldName)) {
      instance.setRef_link(jsonParser.getValueAsString(null));
    } else if ("share_num".equals(fieldName)) {
      instance.setShare_num(jsonParser.getValueAsInt());
    } else if ("shareid".equals(fieldName)) {
      instance.setShareid(jsonParser.getValueAsString(null));
    } else if ("song_num".equals(fieldName)) {
      instance.setSong_num(jsonParser.getValueAsInt());
    } else if ("sort_order".equals(fieldName)) {
      instance.setSort_order(jsonParser.getValueAsInt());
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsInt());
    } else if ("subscribe_num".equals(fieldName)) {
      instance.setSubscribe_num(jsonParser.getValueAsInt());
    } else if ("uid".equals(fieldName)) {
      instance.setUid(jsonParser.getValueAsString(null));
    } else if ("uname".equals(fieldName)) {
      instance.setUname(jsonParser.getValueAsString(null));
    } else if ("vip_level".equals(fieldName)) {
      instance.setVip_level(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ProgramDetailBean object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every primitive field is written even when unset, so a fresh bean emits "apply_time":0 and
    // so on.
    jsonGenerator.writeNumberField("apply_time", object.getApply_time());
    jsonGenerator.writeNumberField("audit_status", object.getAudit_status());
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    if (object.getDj_id() != null) {
      jsonGenerator.writeStringField("dj_id", object.getDj_id());
    }
    if (object.getDj_name() != null) {
      jsonGenerator.writeStringField("dj_name", object.getDj_name());
    }
    if (object.getDj_picsrs() != null) {
      jsonGenerator.writeStringField("dj_picsrs", object.getDj_picsrs());
    }
    if (object.getGenre() != null) {
      jsonGenerator.writeStringField("genre", object.getGenre());
    }
    // Reads through getIsCollect, the counterpart of the setter used when parsing.
    jsonGenerator.writeNumberField("iscollect", object.getIsCollect());
    jsonGenerator.writeNumberField("lavadj", object.getLavadj());
    java.util.List<SongBean> lslist = object.getList();
    // A null list writes no "list" key, while an empty one writes "list":[].
    if (lslist != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      for (SongBean lslistItem : lslist) {
        // Null songs are skipped, so the array can be shorter than the list.
        if (lslistItem != null) {
          // true wraps each song in its own braces.
          COM_RALNOZO_CORE_BEAN_PROGRAM_SONGBEAN__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("modify_time", object.getModify_time());
    jsonGenerator.writeNumberField("pic_id", object.getPic_id());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("play_num", object.getPlay_num());
    if (object.getProgram_desc() != null) {
      jsonGenerator.writeStringField("program_desc", object.getProgram_desc());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getProgram_name() != null) {
      jsonGenerator.writeStringField("program_name", object.getProgram_name());
    }
    jsonGenerator.writeNumberField("pub_time", object.getPub_time());
    jsonGenerator.writeNumberField("recommend", object.getRecommend());
    if (object.getRef_link() != null) {
      jsonGenerator.writeStringField("ref_link", object.getRef_link());
    }
    jsonGenerator.writeNumberField("share_num", object.getShare_num());
    if (object.getShareid() != null) {
      jsonGenerator.writeStringField("shareid", object.getShareid());
    }
    jsonGenerator.writeNumberField("song_num", object.getSong_num());
    jsonGenerator.writeNumberField("sort_order", object.getSort_order());
    jsonGenerator.writeNumberField("status", object.getStatus());
    jsonGenerator.writeNumberField("subscribe_num", object.getSubscribe_num());
    if (object.getUid() != null) {
      jsonGenerator.writeStringField("uid", object.getUid());
    }
    if (object.getUname() != null) {
      jsonGenerator.writeStringField("uname", object.getUname());
    }
    jsonGenerator.writeNumberField("vip_level", object.getVip_level());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
