package com.ixvera.treasurydepartment.pop;

/**
 * Job type chooser: ReleasePosActivity only declares a field of this type and never shows it
 * (the job type comes from its "jobType" extra).
 */
public class JobTypePop {
}
