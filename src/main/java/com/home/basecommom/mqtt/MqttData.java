/*
 * Pairs a command id and a type code with its value; getValue converts the value according to that
 * type.
 */
package com.home.basecommom.mqtt;

/**
 * One command of an MQTT message: its id (MqttCmdId), its type (CmdDataType) and its value.
 */
public class MqttData {
    private int cmd_id;
    private int data_type;
    private Object value;

    public MqttData(int cmd_id, int dataType, Object value) {
        this.cmd_id = cmd_id;
        this.data_type = dataType;
        this.value = value;
    }

    public int getCmd_id() {
        return cmd_id;
    }

    /**
     * The value by its type: Gson reads every JSON number as a Double, so an Int comes back as an
     * Integer; a Bool is a Boolean and a Str a String as read.
     */
    public Object getValue() {
        // Example: a value read back as 3.0 with data_type Int returns 3. intValue truncates, so
        // 2.9 gives 2. Other types, and values that are not numbers, come back unchanged.
        if (data_type == CmdDataType.Int && value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value;
    }
}
