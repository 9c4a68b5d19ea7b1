/*
 * Holds string keys naming collection and folder operations such as creating, renaming, refreshing
 * or deleting folders; each value is its own constant name in lower case.
 */
package com.ralnozo.core.constant.type;

public class CollectOperateType {

    //创建新文件夹
    public static final String CREATE_NEW_FOLDER_SUCCESS = "create_new_folder_success";

    //收藏到我的喜欢
    public static final String COLLECT_PROGRAM = "collect_program";

    //刷新文件List
    public static final String FOLDER_REFRESH = "folder_refresh";
    //文件夹改名
    public static final String FOLDER_RENAME = "folder_rename";

    //删除文件夹
    public static final String FOLDER_DELETE = "folder_delete";

    //删除文件夹内部节目
    public static final String PROGRAM_DELETE_FROM_FOLDER = "program_delete_from_folder";



}
