// Stand-in for the Apigee runtime's ExecutionResult.
package com.apigee.flow.execution;

public enum ExecutionResult {
    SUCCESS, ABORT
}
