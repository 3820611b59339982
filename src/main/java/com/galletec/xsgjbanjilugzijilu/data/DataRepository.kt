/*
 * Keeps one shared store of shift records, wage settings, per-month subsidy, deduction and salary
 * entries, and daily tasks, and computes pay from them. initialize loads the first three from a
 * single SharedPreferences file into in-memory lists and maps. Each save method updates memory
 * first and then rewrites the whole JSON string for that area. Tasks are read from and written to
 * preferences on every call, with no cache. Pay runs from a month's salary to an hourly rate, then
 * through the day type of each record's "yyyy/MM/dd" date to per-record amounts, which the monthly
 * methods sum over records matching that month's prefix.
 */
package com.galletec.xsgjbanjilugzijilu.data

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object DataRepository {
    /**
     * HOLIDAY comes only from the fixed date set and WEEKEND from the calendar day of week;
     * everything else is WEEKDAY, including a date string that doesn't split into three parts.
     */
    enum class DayType { WEEKDAY, WEEKEND, HOLIDAY }

    /**
     * Sums each record's extraOvertimeHours field whatever its day type, unlike
     * monthlyOvertimeHours, which sums totalHours().
     */
    fun monthlyExtraOvertimeHours(year: Int, month: Int): Double =
        getOvertimeByMonth(year, month).sumOf { it.extraOvertimeHours.toDouble() }

    /**
     * 计算指定记录的休息扣款（自动根据月份取时薪）
     */
    fun calculateRestDeduction(record: RecordEntry): Double {
        // Year and month come from the first two "/" parts of the date; a missing or non-numeric
        // part falls back to the current year or month (Calendar months start at 0, hence the +1).
        val dateParts = record.date.split("/")
        val year = dateParts.getOrNull(0)?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
        val month = dateParts.getOrNull(1)?.toIntOrNull() ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
        val hourlyRate = getMonthlyHourlyRate(year, month)
        return calculateRecordRestDeduction(record, hourlyRate)
    }

    /**
     * 计算指定记录在指定时薪下的收益（已减去休息扣款）
     */
    fun calculateRecordIncome(record: RecordEntry, hourlyRate: Double): Double {
        // Example with a monthly salary of 5000, so an hourly rate of about 28.74: a weekday
        // record with normalHours 8 and extraOvertimeHours 2 gives 28.74×8 + 28.74×1.5×2 ≈ 316.1
        // before the rest deduction. On a weekend or holiday the split fields are ignored and
        // totalHours() is multiplied by 2 or 4.
        val grossIncome = when (getDayType(record.date)) {
            // 法定节假日：全部时间按4倍
            DayType.HOLIDAY -> hourlyRate * RATE_HOLIDAY * record.totalHours()
            // 周末：全部时间按2倍
            DayType.WEEKEND -> hourlyRate * RATE_WEEKEND * record.totalHours()
            // 工作日：正常工时1倍 + 加班部分1.5倍
            DayType.WEEKDAY -> hourlyRate * RATE_NORMAL * record.normalHours +
                hourlyRate * RATE_OVERTIME * record.extraOvertimeHours
        }
        // 减去休息扣款
        return grossIncome - calculateRecordRestDeduction(record, hourlyRate)
    }

    /**
     * 计算单条记录的加班工资（仅加班部分收益，不含基本工资）
     */
    fun calculateRecordOvertimeSalary(record: RecordEntry, hourlyRate: Double): Double {
        // Weekend and holiday hours count entirely as overtime here, and calculateRecordBaseSalary
        // returns 0 for those days. So for every day type, base plus overtime equals the gross of
        // calculateRecordIncome before its rest deduction.
        val dayType = getDayType(record.date)
        val rate = when (dayType) {
            DayType.HOLIDAY -> RATE_HOLIDAY
            DayType.WEEKEND -> RATE_WEEKEND
            DayType.WEEKDAY -> RATE_OVERTIME
        }
        val hours = when (dayType) {
            DayType.WEEKDAY -> record.extraOvertimeHours.toDouble()
            else -> record.totalHours()
        }
        return hourlyRate * rate * hours
    }

    /**
     * 计算单条记录的基本工资（正常工作时间收益，不含加班）
     */
    fun calculateRecordBaseSalary(record: RecordEntry, hourlyRate: Double): Double {
        return when (getDayType(record.date)) {
            DayType.HOLIDAY, DayType.WEEKEND -> 0.0 // 节假日/周末全算作加班，无基本工资
            DayType.WEEKDAY -> hourlyRate * RATE_NORMAL * record.normalHours
        }
    }

    /**
     * 计算单条记录的休息扣款
     * 有指定扣款金额时直接使用；否则事假按实际小时扣除时薪，其他假别不扣款
     */
    fun calculateRecordRestDeduction(record: RecordEntry, hourlyRate: Double): Double {
        // Order matters: with no rest hours the result is 0 even when restDeductionSalary is set,
        // and otherwise a stored amount wins over the leave-type rule. Example: PERSONAL leave
        // with restHours 3 at 28.74 an hour deducts about 86.22.
        if (record.restHours <= 0) return 0.0
        record.restDeductionSalary?.let { return it }
        // The when covers every LeaveType value with no else branch, so adding a leave type
        // requires a branch here.
        return when (record.leaveType) {
            LeaveType.VACATION -> 0.0
            LeaveType.PERSONAL -> hourlyRate * record.restHours
            LeaveType.SICK -> 0.0
            LeaveType.COMPENSATORY -> 0.0
        }
    }

    /**
     * 计算指定记录在指定日期的收益（自动根据月份取时薪）
     */
    fun calculateIncome(record: RecordEntry): Double {
        // Same date parsing and fallback as calculateRestDeduction; only the final per-record call
        // differs.
        val dateParts = record.date.split("/")
        val year = dateParts.getOrNull(0)?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
        val month = dateParts.getOrNull(1)?.toIntOrNull() ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
        val hourlyRate = getMonthlyHourlyRate(year, month)
        return calculateRecordIncome(record, hourlyRate)
    }

    // ========== 月度统计 ==========

    fun monthlyOvertimeDays(year: Int, month: Int): Int =
        getOvertimeByMonth(year, month).size

    /**
     * Adds RecordEntry.totalHours() for each record whose date falls in the month.
     */
    fun monthlyOvertimeHours(year: Int, month: Int): Double =
        getOvertimeByMonth(year, month).sumOf { it.totalHours() }

    /**
     * Each record's income already has its rest deduction subtracted; the enabled monthly
     * deduction items are subtracted on top of that and the enabled subsidy items added. Reading
     * those items can create default lists for the month in memory (see getMonthlySubsidyItems).
     */
    fun monthlyTotalIncome(year: Int, month: Int): Double {
        val hourlyRate = getMonthlyHourlyRate(year, month)
        val baseAndOt = getOvertimeByMonth(year, month).sumOf { calculateRecordIncome(it, hourlyRate) }
        val subsidy = monthlyTotalSubsidy(year, month)
        val deduction = monthlyTotalDeduction(year, month)
        return baseAndOt + subsidy - deduction
    }

    /** 返回指定费率的 (时长, 收益) */
    fun monthlyIncomeByRate(year: Int, month: Int, rate: Double): Pair<Double, Double> {
        // Selects records by their stored overtimeRate compared with == on Double, not by day
        // type, so rate 1.5 matches only records saved with exactly 1.5. Income here is
        // overtimeRate × hourly rate × totalHours(), with no rest deduction.
        val hourlyRate = getMonthlyHourlyRate(year, month)
        val records = getOvertimeByMonth(year, month).filter { it.overtimeRate == rate }
        val hours = records.sumOf { it.totalHours() }
        val income = records.sumOf { it.overtimeRate * hourlyRate * it.totalHours() }
        return hours to income
    }

    /** 月度基本工资 = 各记录正常工作时间×时薪×1 的总和 */
    fun monthlyBaseSalary(year: Int, month: Int): Double {
        // Uses calculateRecordBaseSalary, so weekend and holiday records add 0.
        val hourlyRate = getMonthlyHourlyRate(year, month)
        return getOvertimeByMonth(year, month).sumOf { calculateRecordBaseSalary(it, hourlyRate) }
    }

    /** 月度加班工资 = 各记录加班收益总和 */
    fun monthlyOvertimeIncome(year: Int, month: Int): Double {
        // Added to monthlyBaseSalary this gives the month's gross record income before rest
        // deductions, because each record's base and overtime parts sum to its gross.
        val hourlyRate = getMonthlyHourlyRate(year, month)
        return getOvertimeByMonth(year, month).sumOf { calculateRecordOvertimeSalary(it, hourlyRate) }
    }

    /** 月度休息扣款总和 */
    fun monthlyRestDeduction(year: Int, month: Int): Double {
        val hourlyRate = getMonthlyHourlyRate(year, month)
        return getOvertimeByMonth(year, month).sumOf { calculateRecordRestDeduction(it, hourlyRate) }
    }

    /** 月度各班次数统计 */
    fun monthlyShiftCounts(year: Int, month: Int): Map<ShiftType, Int> {
        val records = getOvertimeByMonth(year, month)
        // Every ShiftType appears as a key, with 0 for shifts not used in the month.
        return ShiftType.values().associateWith { shift -> records.count { it.shiftType == shift } }
    }

    // ========== 数据模型 ==========

    private val HOLIDAY_DATES = setOf(
        // 2024年
        "2024/01/01", "2024/02/10", "2024/02/11", "2024/02/12",
        "2024/02/13", "2024/02/14", "2024/02/15", "2024/02/16", "2024/02/17",
        "2024/04/04", "2024/04/05", "2024/04/06",
        "2024/05/01", "2024/05/02", "2024/05/03", "2024/05/04", "2024/05/05",
        "2024/06/08", "2024/06/09", "2024/06/10",
        "2024/09/15", "2024/09/16", "2024/09/17",
        "2024/10/01", "2024/10/02", "2024/10/03", "2024/10/04",
        "2024/10/05", "2024/10/06", "2024/10/07",
        // 2025年
        "2025/01/01", "2025/01/28", "2025/01/29", "2025/01/30",
        "2025/01/31", "2025/02/01", "2025/02/02", "2025/02/03", "2025/02/04",
        "2025/04/04", "2025/04/05", "2025/04/06",
        "2025/05/01", "2025/05/02", "2025/05/03", "2025/05/04", "2025/05/05",
        "2025/05/31", "2025/06/01", "2025/06/02",
        "2025/10/01", "2025/10/02", "2025/10/03", "2025/10/04",
        "2025/10/05", "2025/10/06", "2025/10/07",
        // 2026年
        "2026/01/01", "2026/01/02", "2026/01/03",
        "2026/02/17", "2026/02/18", "2026/02/19", "2026/02/20", "2026/02/21", "2026/02/22", "2026/02/23",
        "2026/04/05", "2026/04/06", "2026/04/07",
        "2026/05/01", "2026/05/02", "2026/05/03",
        "2026/06/19", "2026/06/20", "2026/06/21",
        "2026/10/01", "2026/10/02", "2026/10/03", "2026/10/04", "2026/10/05", "2026/10/06", "2026/10/07",
    )
    private const val PREFS_NAME = "overtime_app_repository"
    private const val KEY_RECORDS = "overtime_records"
    private const val KEY_SALARY = "salary_settings"
    private const val KEY_MONTHLY = "monthly_items"
    /**
     * Null until initialize runs. The load and persist methods return early while it is null, but
     * getPrefs reads it with !!, so the task methods need initialize first.
     */
    private var appContext: Context? = null
    private var initialized = false

    /**
     * New records are inserted at index 0. Direct changes to this list reach storage only when a
     * later saveOvertime or deleteOvertime persists the whole list.
     */
    val overtimeRecords: MutableList<RecordEntry> = mutableListOf()

    /**
     * Set only by loadWageConfig and saveWageConfig. Its subsidyItems and deductionItems serve as
     * templates for months that have no items of their own yet.
     */
    var salarySettings: WageConfig = WageConfig()
        private set

    /**
     * Keyed by monthKey's "yyyy/MM" strings. getMonthlySubsidyItems returns the list stored here,
     * not a copy, so editing it edits this map.
     */
    private val monthlySubsidies = mutableMapOf<String, MutableList<NamedAmount>>()
    private val monthlyDeductions = mutableMapOf<String, MutableList<NamedAmount>>()

    /** 月度工资记录，Key = "YYYY/MM" → 当月工资 */
    private val monthlySalaryMap = mutableMapOf<String, Double>()

    /**
     * Id for the next new record. On load it becomes the largest stored id plus 1; for example,
     * stored ids 1, 4 and 7 give 8.
     */
    private var nextId = 1L

    /**
     * Used to build a month's subsidy list only when salarySettings has no subsidy items.
     */
    val defaultSubsidyNames = listOf(
        "白班补贴", "夜班补贴", "中班补贴", "早班补贴", "晚班补贴",
        "全勤奖", "岗位补贴", "伙食补贴", "生活补贴",
        "高温补贴", "星级补贴", "交通补贴", "绩效补贴", "其他补贴"
    )

    /**
     * Used the same way for deduction lists when salarySettings has no deduction items.
     */
    val defaultDeductionNames = listOf(
        "事假", "病假", "食堂消费", "水电费", "住宿费", "其他扣款"
    )

    // 费率常量
    private const val RATE_NORMAL = 1.0    // 1倍
    private const val RATE_OVERTIME = 1.5  // 1.5倍
    private const val RATE_WEEKEND = 2.0   // 2倍
    private const val RATE_HOLIDAY = 4.0   // 4倍

    /**
     * Fails if initialize has not run, because appContext is read with !!.
     */
    private fun getPrefs() = appContext!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Later calls return at once, so state is loaded from preferences only once per process. The
     * application context is kept rather than the caller's context.
     */
    fun initialize(context: Context) {
        if (initialized) return
        initialized = true
        appContext = context.applicationContext
        loadRecords()
        loadWageConfig()
        loadMonthlyItems()
    }

    private fun loadRecords() {
        val prefs = appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return
        val json = prefs.getString(KEY_RECORDS, null) ?: return
        // runCatching drops any JSON error. The list is cleared only after the top-level array
        // parses, so unparsable text leaves memory as it was.
        runCatching {
            val arr = JSONArray(json)
            overtimeRecords.clear()
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                val savedDuration = obj.optInt("durationHours", 0)
                // 旧数据无此字段时为-1，按总时长推算
                val storedNormalHours = obj.optInt("normalHours", -1)
                val storedExtraOT = obj.optInt("extraOvertimeHours", -1)
                // Records without normalHours or extraOvertimeHours split durationHours at 8: 10
                // stored hours become 8 normal and 2 extra, and 6 become 6 and 0. Unknown shift or
                // leave names fall back to DAY and VACATION.
                overtimeRecords.add(
                    RecordEntry(
                        id = obj.optLong("id"),
                        date = obj.optString("date", ""),
                        shiftType = runCatching { ShiftType.valueOf(obj.optString("shiftType", "DAY")) }.getOrDefault(ShiftType.DAY),
                        durationHours = savedDuration,
                        durationMinutes = obj.optInt("durationMinutes", 0),
                        overtimeRate = obj.optDouble("overtimeRate", 1.5),
                        notes = obj.optString("notes", ""),
                        normalHours = if (storedNormalHours >= 0) storedNormalHours else minOf(8, savedDuration),
                        extraOvertimeHours = if (storedExtraOT >= 0) storedExtraOT else maxOf(0, savedDuration - 8),
                        restHours = obj.optInt("restHours", 0),
                        restDeductionSalary = if (obj.has("restDeductionSalary") && !obj.isNull("restDeductionSalary")) obj.optDouble("restDeductionSalary", 0.0) else null,
                        leaveType = runCatching { LeaveType.valueOf(obj.optString("leaveType", "VACATION")) }.getOrDefault(LeaveType.VACATION)
                    )
                )
            }
            // Runs only when every entry parsed, because an exception leaves the runCatching block
            // before this line.
            nextId = (overtimeRecords.map { it.id }.maxOrNull() ?: 0L) + 1L
        }
    }

    private fun loadWageConfig() {
        val prefs = appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return
        val json = prefs.getString(KEY_SALARY, null) ?: return
        runCatching {
            val obj = JSONObject(json)
            val arr = obj.optJSONArray("workDays")
            // A missing workDays array defaults to days 1 to 5.
            val workDays = if (arr != null) {
                (0 until arr.length()).map { arr.getInt(it) }
            } else listOf(1, 2, 3, 4, 5)
            val cyc = obj.optInt("attendanceCycleStart", 1)
            salarySettings = WageConfig(
                obj.optDouble("monthlySalary", 5000.0),
                obj.optDouble("customHourlyWage", 0.0),
                cyc,
                workDays
            )
            // Items are appended to the lists of the WageConfig just built above, so this must run
            // after that assignment.
            obj.optJSONArray("subsidyItems")?.let { arr2 ->
                for (i in 0 until arr2.length()) {
                    val o = arr2.getJSONObject(i)
                    salarySettings.subsidyItems.add(NamedAmount(o.optString("name"), o.optDouble("amount", 0.0), o.optBoolean("enabled", false)))
                }
            }
            obj.optJSONArray("deductionItems")?.let { arr2 ->
                for (i in 0 until arr2.length()) {
                    val o = arr2.getJSONObject(i)
                    salarySettings.deductionItems.add(NamedAmount(o.optString("name"), o.optDouble("amount", 0.0), o.optBoolean("enabled", false)))
                }
            }
        }
    }

    /**
     * Keeps the given object itself, so later changes to it by the caller show up in memory but
     * reach storage only on the next save.
     */
    fun saveWageConfig(settings: WageConfig) {
        salarySettings = settings
        persistWageConfig()
    }

    // ========== 查询 ==========

    fun getOvertimeByMonth(year: Int, month: Int): List<RecordEntry> {
        // Matching is by string prefix, so dates must be zero-padded: month 3 formats as "03", and
        // a date with an unpadded month would not match.
        val prefix = String.format("%04d/%02d", year, month)
        return overtimeRecords.filter { it.date.startsWith(prefix) }
    }

    /**
     * Returns the first match only; saveOvertime doesn't check dates, so several records can share
     * one.
     */
    fun getOvertimeByDate(date: String): RecordEntry? {
        return overtimeRecords.find { it.date == date }
    }

    fun getOvertime(id: Long): RecordEntry? {
        return overtimeRecords.find { it.id == id }
    }

    // ========== 增删改 ==========

    fun saveOvertime(item: RecordEntry): RecordEntry {
        // A matching id replaces the record in place and keeps its position. Any other id,
        // including one from a deleted record, creates a new record with nextId, so callers should
        // use the returned entry.
        val existing = overtimeRecords.indexOfFirst { it.id == item.id }
        val result: RecordEntry
        if (existing >= 0) {
            overtimeRecords[existing] = item
            result = item
        } else {
            val newItem = item.copy(id = nextId++)
            overtimeRecords.add(0, newItem)
            result = newItem
        }
        persistRecords()
        return result
    }

    /**
     * An unknown id removes nothing but still rewrites the stored list.
     */
    fun deleteOvertime(id: Long) {
        overtimeRecords.removeAll { it.id == id }
        persistRecords()
    }

    // ========== 月度补贴 ==========

    private fun monthKey(year: Int, month: Int) = String.format("%04d/%02d", year, month)

    /**
     * getOrPut stores the new list, so even a read creates a month entry in memory, which reaches
     * storage with the next persistMonthlyItems. Template copies keep names and enabled flags but
     * reset amounts to 0.0.
     */
    fun getMonthlySubsidyItems(year: Int, month: Int): MutableList<NamedAmount> {
        val key = monthKey(year, month)
        return monthlySubsidies.getOrPut(key) {
            if (salarySettings.subsidyItems.isNotEmpty()) {
                salarySettings.subsidyItems.map { it.copy(amount = 0.0) }.toMutableList()
            } else {
                defaultSubsidyNames.map { NamedAmount(it) }.toMutableList()
            }
        }
    }

    fun saveMonthlySubsidyItems(year: Int, month: Int, items: List<NamedAmount>) {
        // Copies each item, so later edits to the caller's objects don't change the stored month.
        monthlySubsidies[monthKey(year, month)] = items.map { it.copy() }.toMutableList()
        persistMonthlyItems()
    }

    /**
     * Same as getMonthlySubsidyItems, using the deduction templates and default names.
     */
    fun getMonthlyDeductionItems(year: Int, month: Int): MutableList<NamedAmount> {
        val key = monthKey(year, month)
        return monthlyDeductions.getOrPut(key) {
            if (salarySettings.deductionItems.isNotEmpty()) {
                salarySettings.deductionItems.map { it.copy(amount = 0.0) }.toMutableList()
            } else {
                defaultDeductionNames.map { NamedAmount(it) }.toMutableList()
            }
        }
    }

    fun saveMonthlyDeductionItems(year: Int, month: Int, items: List<NamedAmount>) {
        monthlyDeductions[monthKey(year, month)] = items.map { it.copy() }.toMutableList()
        persistMonthlyItems()
    }

    /**
     * Only enabled items count, and calling this creates the month's list if it is missing.
     */
    fun monthlyTotalSubsidy(year: Int, month: Int): Double {
        return getMonthlySubsidyItems(year, month).filter { it.enabled }.sumOf { it.amount }
    }

    fun monthlyTotalDeduction(year: Int, month: Int): Double {
        return getMonthlyDeductionItems(year, month).filter { it.enabled }.sumOf { it.amount }
    }

    // ========== 月度补贴/扣款名称+金额 ==========

    /** 保存指定月份的工资 */
    fun saveMonthlySalary(year: Int, month: Int, salary: Double) {
        // Kept in memory and written out together with the subsidy and deduction maps as one JSON
        // string.
        monthlySalaryMap[monthKey(year, month)] = salary
        persistMonthlyItems()
    }

    /** 获取月度工资，无记录返回全局月薪基数 */
    fun getMonthlySalary(year: Int, month: Int): Double {
        // A stored 0 is returned as 0, not replaced by the global salary, and getMonthlyHourlyRate
        // then gives 0.
        return monthlySalaryMap[monthKey(year, month)] ?: salarySettings.monthlySalary
    }

    /** 获取月度某项的金额，category: "subsidies" 或 "deductions" */
    fun getMonthlyItemAmount(year: Int, month: Int, category: String, itemName: String): Double {
        // An unknown category returns 0 without touching the maps; a known one may create the
        // month's list.
        val items = when (category) {
            "subsidies" -> getMonthlySubsidyItems(year, month)
            "deductions" -> getMonthlyDeductionItems(year, month)
            else -> return 0.0
        }
        // Takes the first item with that name; if no item has it, the amount is 0.
        val item = items.find { it.name == itemName }
        return item?.amount ?: 0.0
    }

    private fun loadMonthlyItems() {
        val prefs = appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return
        val json = prefs.getString(KEY_MONTHLY, null) ?: return
        // Keys are the month keys written by persistMonthlyItems, and each stored month replaces
        // any in-memory list with the same key.
        runCatching {
            val obj = JSONObject(json)
            // 加载补贴
            obj.optJSONObject("subsidies")?.let { subObj ->
                for (key in subObj.keys()) {
                    val arr = subObj.getJSONArray(key)
                    val items = mutableListOf<NamedAmount>()
                    for (i in 0 until arr.length()) {
                        val o = arr.getJSONObject(i)
                        items.add(NamedAmount(o.optString("name"), o.optDouble("amount", 0.0), o.optBoolean("enabled", false)))
                    }
                    monthlySubsidies[key] = items
                }
            }
            // 加载扣款
            obj.optJSONObject("deductions")?.let { dedObj ->
                for (key in dedObj.keys()) {
                    val arr = dedObj.getJSONArray(key)
                    val items = mutableListOf<NamedAmount>()
                    for (i in 0 until arr.length()) {
                        val o = arr.getJSONObject(i)
                        items.add(NamedAmount(o.optString("name"), o.optDouble("amount", 0.0), o.optBoolean("enabled", false)))
                    }
                    monthlyDeductions[key] = items
                }
            }
            // 加载月度工资记录
            obj.optJSONObject("salaries")?.let { salObj ->
                for (key in salObj.keys()) {
                    monthlySalaryMap[key] = salObj.getDouble(key)
                }
            }
        }
    }

    // ========== 每日待办事项 ==========

    fun getTaskEntries(): List<TaskEntry> {
        // Read fresh from preferences on every call; any exception while parsing gives an empty
        // list.
        val json = getPrefs().getString("todo_items", "[]") ?: "[]"
        return try {
            val arr = org.json.JSONArray(json)
            val list = mutableListOf<TaskEntry>()
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                list.add(TaskEntry(
                    id = obj.optLong("id", 0),
                    date = obj.optString("date", ""),
                    title = obj.optString("title", ""),
                    notes = obj.optString("notes", ""),
                    completed = obj.optBoolean("completed", false)
                ))
            }
            list
        } catch (e: Exception) { emptyList() }
    }

    /**
     * Replaces the whole stored array with the given list.
     */
    private fun saveTaskEntries(items: List<TaskEntry>) {
        val arr = org.json.JSONArray()
        for (e in items) {
            val obj = org.json.JSONObject()
            obj.put("id", e.id)
            obj.put("date", e.date)
            obj.put("title", e.title)
            obj.put("notes", e.notes)
            obj.put("completed", e.completed)
            arr.put(obj)
        }
        getPrefs().edit().putString("todo_items", arr.toString()).apply()
    }

    /** 按月获取待办记录 */
    fun getTodoByMonth(year: Int, month: Int): List<TaskEntry> {
        // Same zero-padded prefix rule as getOvertimeByMonth.
        val prefix = String.format("%04d/%02d", year, month)
        return getTaskEntries().filter { it.date.startsWith(prefix) }
    }

    /** 保存/更新待办 */
    fun saveTaskEntry(item: TaskEntry) {
        // Reads, changes and rewrites the whole list. No id is assigned here, so a matching id
        // replaces an entry and any other id appends.
        val items = getTaskEntries().toMutableList()
        val idx = items.indexOfFirst { it.id == item.id }
        if (idx >= 0) items[idx] = item else items.add(item)
        saveTaskEntries(items)
    }

    /** 删除待办 */
    fun deleteTaskEntry(id: Long) {
        // An unknown id rewrites the list unchanged.
        val items = getTaskEntries().filter { it.id != id }
        saveTaskEntries(items)
    }

    // ========== 持久化 ==========

    private fun persistRecords() {
        // Skipped when not initialized, so changes made before initialize stay in memory only.
        val ctx = appContext ?: return
        val arr = JSONArray()
        for (r in overtimeRecords) {
            val obj = JSONObject()
                .put("id", r.id)
                .put("date", r.date)
                .put("shiftType", r.shiftType.name)
                .put("durationHours", r.durationHours)
                .put("durationMinutes", r.durationMinutes)
                .put("overtimeRate", r.overtimeRate)
                .put("notes", r.notes)
                .put("normalHours", r.normalHours)
                .put("extraOvertimeHours", r.extraOvertimeHours)
                .put("restHours", r.restHours)
                .put("leaveType", r.leaveType.name)
            // A null amount is left out rather than written, and loadRecords maps a missing key
            // back to null.
            if (r.restDeductionSalary != null) obj.put("restDeductionSalary", r.restDeductionSalary)
            arr.put(obj)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_RECORDS, arr.toString()).apply()
    }

    /**
     * Writes the same field names that loadWageConfig reads back.
     */
    private fun persistWageConfig() {
        val ctx = appContext ?: return
        val workDays = JSONArray()
        for (day in salarySettings.workDays) {
            workDays.put(day)
        }
        val json = JSONObject()
            .put("monthlySalary", salarySettings.monthlySalary)
            .put("customHourlyWage", salarySettings.customHourlyWage)
            .put("attendanceCycleStart", salarySettings.attendanceCycleStart)
            .put("workDays", workDays)
        val si = JSONArray()
        for (e in salarySettings.subsidyItems) {
            si.put(JSONObject().put("name", e.name).put("amount", e.amount).put("enabled", e.enabled))
        }
        json.put("subsidyItems", si)
        val di = JSONArray()
        for (e in salarySettings.deductionItems) {
            di.put(JSONObject().put("name", e.name).put("amount", e.amount).put("enabled", e.enabled))
        }
        json.put("deductionItems", di)
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_SALARY, json.toString()).apply()
    }

    /**
     * Writes every month's subsidies, deductions and salaries together, including default lists
     * that reads created.
     */
    private fun persistMonthlyItems() {
        val ctx = appContext ?: return
        val root = JSONObject()
        val subs = JSONObject()
        for ((key, items) in monthlySubsidies) {
            val arr = JSONArray()
            for (e in items) {
                arr.put(JSONObject().put("name", e.name).put("amount", e.amount).put("enabled", e.enabled))
            }
            subs.put(key, arr)
        }
        root.put("subsidies", subs)
        val deds = JSONObject()
        for ((key, items) in monthlyDeductions) {
            val arr = JSONArray()
            for (e in items) {
                arr.put(JSONObject().put("name", e.name).put("amount", e.amount).put("enabled", e.enabled))
            }
            deds.put(key, arr)
        }
        root.put("deductions", deds)
        // 持久化月度工资记录
        val sals = JSONObject()
        for ((key, value) in monthlySalaryMap) {
            sals.put(key, value)
        }
        root.put("salaries", sals)
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_MONTHLY, root.toString()).apply()
    }

    // ========== 时薪 ==========

    fun getHourlyRate(): Double = salarySettings.hourlyRate()

    /**
     * 获取当月时薪：优先使用当月的工资记录计算，无记录则使用全局基数
     * @param year 年份
     * @param month 月份（1-12）
     */
    fun getMonthlyHourlyRate(year: Int, month: Int): Double {
        // Example: 5000 / 21.75 / 8 ≈ 28.74 an hour. A zero or negative salary gives 0, so every
        // amount computed from the rate is 0 for that month.
        val monthlySalary = getMonthlySalary(year, month)
        if (monthlySalary <= 0) return 0.0
        // 按工作日21.75天、每天8小时计算时薪
        return monthlySalary / 21.75 / 8
    }

    // ========== 日期工具 ==========

    fun getDayType(dateStr: String): DayType {
        // The holiday set is checked first, so a listed holiday that falls on a Saturday counts as
        // HOLIDAY (×4), not WEEKEND. Matching is by exact string, so the date must be zero-padded.
        if (dateStr in HOLIDAY_DATES) return DayType.HOLIDAY
        val parts = dateStr.split("/")
        if (parts.size == 3) {
            val cal = Calendar.getInstance()
            // Calendar months start at 0, hence the -1.
            cal.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
            val dow = cal.get(Calendar.DAY_OF_WEEK)
            if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) return DayType.WEEKEND
        }
        return DayType.WEEKDAY
    }

    fun todayDateString(): String {
        // Uses the same "yyyy/MM/dd" pattern as the records, so the result works with
        // getOvertimeByDate and the month prefixes.
        return SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(Calendar.getInstance().time)
    }

    fun weekDayName(dateStr: String): String {
        val parts = dateStr.split("/")
        if (parts.size != 3) return ""
        val cal = Calendar.getInstance()
        cal.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
        val days = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes the array,
        // which starts at 周日.
        return days[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
