/*
 * Abstract base that adds nothing to AbsVolleyBaseObj; CommonOrganization extends it.
 */
package cn.valrevan.app.organization;

import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;

public abstract class Organization extends AbsVolleyBaseObj {

}
