package cn.valrevan.app.abs.obj;

/**
 * 抽象bo基类
 */

public  abstract class AbsBaseObj{
}
