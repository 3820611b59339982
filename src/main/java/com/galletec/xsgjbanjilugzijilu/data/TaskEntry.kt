package com.galletec.xsgjbanjilugzijilu.data

/**
 * 任务条目数据模型
 */
data class TaskEntry(
    val id: Long = System.currentTimeMillis(),
    val date: String = "",
    val title: String = "",
    val notes: String = "",
    val completed: Boolean = false
)
