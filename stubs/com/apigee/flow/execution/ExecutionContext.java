// Stand-in for the Apigee runtime's ExecutionContext.
package com.apigee.flow.execution;

public interface ExecutionContext {
}
