package activity

import app.activityresult.ResultRegistry

/** The result registry of a component activity. */
class ComponentResultRegistry : ResultRegistry()
