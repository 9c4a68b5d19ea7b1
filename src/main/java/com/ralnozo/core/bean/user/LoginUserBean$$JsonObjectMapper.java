/*
 * Converts LoginUserBean to and from JSON using a streaming Jackson parser and generator. parse
 * walks the tokens of one object and hands each key and its value to parseField. parseField
 * matches the key against a fixed set of names and calls the matching setter; parse then skips
 * whatever part of the value was left unread. serialize reads the bean back through its getters,
 * writing strings only when they are non-null and numbers every time. The nested scenarioInfo
 * array is handed, in both directions, to the ChannelInfoBean mapper held in a static field.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralnozo.core.bean.scene.ChannelInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LoginUserBean$$JsonObjectMapper extends JsonMapper<LoginUserBean> {
  /**
   * Looked up once when the class loads, then shared by parseField and serialize for each
   * scenarioInfo element.
   */
  private static final JsonMapper<ChannelInfoBean> COM_RALNOZO_CORE_BEAN_SCENE_CHANNELINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChannelInfoBean.class);

  @Override
  public LoginUserBean parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the token check, so a non-object input simply discards it.
    LoginUserBean instance = new LoginUserBean();
    // A fresh parser has no current token yet, and advancing once puts it on the first token. A
    // parser already positioned on a nested value, as when another mapper calls in, is left where
    // it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array, a string or JSON null, is skipped whole and
    // yields null rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token: the name is read, the parser moves onto the value,
    // and parseField consumes it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren acts only when the parser still sits on START_OBJECT or START_ARRAY, so a
      // value parseField ignored, such as an unknown nested object, is jumped over in full. After
      // a scalar or a fully read array it does nothing, and the next nextToken lands on the
      // following key or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys not listed here fall through with no effect, and a key that appears twice keeps its last
   * value.
   */
  @Override
  public void parseField(LoginUserBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString turns any scalar into text and gives null for JSON null or a nested
    // structure; for example "mid": 25 is stored as "25".
    if ("address".equals(fieldName)) {
      instance.setAddress(jsonParser.getValueAsString(null));
    }
    else if ("allow_change_industry".equals(fieldName)) {
      instance.setAllow_change_industry(jsonParser.getValueAsString(null));
    }
    else if ("area".equals(fieldName)) {
      instance.setArea(jsonParser.getValueAsString(null));
    }
    else if ("bexpired".equals(fieldName)) {
      instance.setBexpired(jsonParser.getValueAsString(null));
    }
    else if ("channel_ids".equals(fieldName)) {
      instance.setChannel_ids(jsonParser.getValueAsString(null));
    }
    else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    }
    else if ("concat".equals(fieldName)) {
      instance.setConcat(jsonParser.getValueAsString(null));
    }
    else if ("default_industry".equals(fieldName)) {
      instance.setDefault_industry(jsonParser.getValueAsString(null));
    }
    else if ("default_industry_english".equals(fieldName)) {
      instance.setDefault_industry_english(jsonParser.getValueAsString(null));
    }
    else if ("disprivilege".equals(fieldName)) {
      instance.setDisprivilege(jsonParser.getValueAsString(null));
    }
    else if ("district".equals(fieldName)) {
      instance.setDistrict(jsonParser.getValueAsString(null));
    }
    else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    }
    else if ("industry".equals(fieldName)) {
      instance.setIndustry(jsonParser.getValueAsString(null));
    }
    else if ("industry_english_name".equals(fieldName)) {
      instance.setIndustry_english_name(jsonParser.getValueAsString(null));
    }
    else if ("industry_name".equals(fieldName)) {
      instance.setIndustry_name(jsonParser.getValueAsString(null));
    }
    else if ("industry_orign_name".equals(fieldName)) {
      instance.setIndustry_orign_name(jsonParser.getValueAsString(null));
    }
    else if ("is_modify_uname".equals(fieldName)) {
      instance.setIs_modify_uname(jsonParser.getValueAsString(null));
    }
    else if ("is_set_passwd".equals(fieldName)) {
      instance.setIs_set_passwd(jsonParser.getValueAsString(null));
    }
    else if ("is_subscribe".equals(fieldName)) {
      // getValueAsInt also coerces other scalars: the string "1" gives 1, true gives 1, and null
      // or non-numeric text gives 0. A bad value therefore cannot be told apart from a real 0.
      instance.setIs_subscribe(jsonParser.getValueAsInt());
    }
    else if ("is_vip".equals(fieldName)) {
      instance.setIs_vip(jsonParser.getValueAsInt());
    }
    else if ("last_log_ip".equals(fieldName)) {
      instance.setLast_log_ip(jsonParser.getValueAsString(null));
    }
    else if ("last_log_time".equals(fieldName)) {
      instance.setLast_log_time(jsonParser.getValueAsInt());
    }
    else if ("mid".equals(fieldName)) {
      instance.setMid(jsonParser.getValueAsString(null));
    }
    else if ("mname".equals(fieldName)) {
      instance.setMname(jsonParser.getValueAsString(null));
    }
    else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    }
    else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
    else if ("pmid".equals(fieldName)) {
      instance.setPmid(jsonParser.getValueAsString(null));
    }
    else if ("province".equals(fieldName)) {
      instance.setProvince(jsonParser.getValueAsString(null));
    }
    else if ("puname".equals(fieldName)) {
      instance.setPuname(jsonParser.getValueAsString(null));
    }
    else if ("role".equals(fieldName)) {
      instance.setRole(jsonParser.getValueAsString(null));
    }
    else if ("scenarioInfo".equals(fieldName)) {
      // Only a real array is read. JSON null or any other value sets the list to null, and an
      // object value is afterwards skipped by parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChannelInfoBean> tempScenarioInfo = new ArrayList<ChannelInfoBean>();
        // Each nextToken lands on the first token of an element, which the element mapper parses.
        // The loop stops on the closing bracket, so "[]" gives an empty list rather than null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ChannelInfoBean item = COM_RALNOZO_CORE_BEAN_SCENE_CHANNELINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          // Whatever the element mapper returns is added without a check.
          tempScenarioInfo.add(item);
        }
        instance.setScenarioInfo(tempScenarioInfo);
      } else {
        instance.setScenarioInfo(null);
      }
    }
    else if ("set_content".equals(fieldName)) {
      instance.setSet_content(jsonParser.getValueAsInt());
    }
    else if ("set_playplan".equals(fieldName)) {
      instance.setSet_playplan(jsonParser.getValueAsInt());
    }
    else if ("sname".equals(fieldName)) {
      instance.setSname(jsonParser.getValueAsString(null));
    }
    else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsInt());
    }
    else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.getValueAsString(null));
    }
    else if ("uname".equals(fieldName)) {
      instance.setUname(jsonParser.getValueAsString(null));
    }
    else if ("user_type".equals(fieldName)) {
      instance.setUser_type(jsonParser.getValueAsString(null));
    }
    else if ("utime".equals(fieldName)) {
      instance.setUtime(jsonParser.getValueAsString(null));
    }
    else if ("vip_date".equals(fieldName)) {
      instance.setVip_date(jsonParser.getValueAsString(null));
    }
    else if ("vip_expires".equals(fieldName)) {
      // The only field read as a long; every other number field is read as an int.
      instance.setVip_expires(jsonParser.getValueAsLong());
    }
    else if ("vip_remaining_days".equals(fieldName)) {
      instance.setVip_remaining_days(jsonParser.getValueAsInt());
    }
  }

  /**
   * writeStartAndEnd decides whether this call opens and closes its own object. Passing false
   * writes only the fields, into an object the caller has already started.
   */
  @Override
  public void serialize(LoginUserBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Strings are read through the bean's getters, and several of those replace empty values. A
    // parsed bean can therefore write back more than it received: an absent city comes out as "",
    // an absent industry as "-1", and an absent mname or sname as the current_none resource text.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getAllow_change_industry() != null) {
      jsonGenerator.writeStringField("allow_change_industry", object.getAllow_change_industry());
    }
    if (object.getArea() != null) {
      jsonGenerator.writeStringField("area", object.getArea());
    }
    if (object.getBexpired() != null) {
      jsonGenerator.writeStringField("bexpired", object.getBexpired());
    }
    if (object.getChannel_ids() != null) {
      jsonGenerator.writeStringField("channel_ids", object.getChannel_ids());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getConcat() != null) {
      jsonGenerator.writeStringField("concat", object.getConcat());
    }
    if (object.getDefault_industry() != null) {
      jsonGenerator.writeStringField("default_industry", object.getDefault_industry());
    }
    if (object.getDefault_industry_english() != null) {
      jsonGenerator.writeStringField("default_industry_english", object.getDefault_industry_english());
    }
    if (object.getDisprivilege() != null) {
      jsonGenerator.writeStringField("disprivilege", object.getDisprivilege());
    }
    if (object.getDistrict() != null) {
      jsonGenerator.writeStringField("district", object.getDistrict());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getIndustry() != null) {
      jsonGenerator.writeStringField("industry", object.getIndustry());
    }
    if (object.getIndustry_english_name() != null) {
      jsonGenerator.writeStringField("industry_english_name", object.getIndustry_english_name());
    }
    if (object.getIndustry_name() != null) {
      jsonGenerator.writeStringField("industry_name", object.getIndustry_name());
    }
    if (object.getIndustry_orign_name() != null) {
      jsonGenerator.writeStringField("industry_orign_name", object.getIndustry_orign_name());
    }
    if (object.getIs_modify_uname() != null) {
      jsonGenerator.writeStringField("is_modify_uname", object.getIs_modify_uname());
    }
    if (object.getIs_set_passwd() != null) {
      jsonGenerator.writeStringField("is_set_passwd", object.getIs_set_passwd());
    }
    // Primitive numbers have no null state and are written every time, so a bean whose JSON never
    // carried is_subscribe still writes "is_subscribe": 0.
    jsonGenerator.writeNumberField("is_subscribe", object.getIs_subscribe());
    jsonGenerator.writeNumberField("is_vip", object.getIs_vip());
    if (object.getLast_log_ip() != null) {
      jsonGenerator.writeStringField("last_log_ip", object.getLast_log_ip());
    }
    jsonGenerator.writeNumberField("last_log_time", object.getLast_log_time());
    if (object.getMid() != null) {
      jsonGenerator.writeStringField("mid", object.getMid());
    }
    if (object.getMname() != null) {
      jsonGenerator.writeStringField("mname", object.getMname());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (object.getPmid() != null) {
      jsonGenerator.writeStringField("pmid", object.getPmid());
    }
    if (object.getProvince() != null) {
      jsonGenerator.writeStringField("province", object.getProvince());
    }
    if (object.getPuname() != null) {
      jsonGenerator.writeStringField("puname", object.getPuname());
    }
    if (object.getRole() != null) {
      jsonGenerator.writeStringField("role", object.getRole());
    }


    // The key and brackets are written only for a non-null list. An empty list writes
    // "scenarioInfo": [], which parses back as an empty list rather than null.
    List<ChannelInfoBean> lista = object.getScenarioInfo();
    if (lista != null) {
      jsonGenerator.writeFieldName("scenarioInfo");
      jsonGenerator.writeStartArray();

      for (ChannelInfoBean listItem : lista) {
        // Null entries are dropped, so a list of a, null, b writes an array of two objects.
        if (listItem != null) {
          // Passing true makes the element mapper wrap each entry in its own braces.
          COM_RALNOZO_CORE_BEAN_SCENE_CHANNELINFOBEAN__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("set_content", object.getSet_content());
    jsonGenerator.writeNumberField("set_playplan", object.getSet_playplan());
    if (object.getSname() != null) {
      jsonGenerator.writeStringField("sname", object.getSname());
    }
    jsonGenerator.writeNumberField("status", object.getStatus());
    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }
    if (object.getUname() != null) {
      jsonGenerator.writeStringField("uname", object.getUname());
    }
    if (object.getUser_type() != null) {
      jsonGenerator.writeStringField("user_type", object.getUser_type());
    }
    if (object.getUtime() != null) {
      jsonGenerator.writeStringField("utime", object.getUtime());
    }
    if (object.getVip_date() != null) {
      jsonGenerator.writeStringField("vip_date", object.getVip_date());
    }
    jsonGenerator.writeNumberField("vip_expires", object.getVip_expires());
    jsonGenerator.writeNumberField("vip_remaining_days", object.getVip_remaining_days());
    // Matches the opening check, so a caller that passed false must close the object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
